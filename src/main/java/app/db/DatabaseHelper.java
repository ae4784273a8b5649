package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives access to the database shipped in the assets. createDatabase copies it into the app's
 * databases folder once; the screens then open DB_PATH + DB_NAME themselves.
 */
public class DatabaseHelper {

    public static String DB_PATH;
    public static final String DB_NAME = "azkar.db";

    public SQLiteDatabase database;
    private final Context context;

    public DatabaseHelper(Context context) {
        this.context = context;
        DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
    }

    public void createDatabase() throws IOException {
        File file = new File(DB_PATH + DB_NAME);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }
}

/*
 * Shows one hadeth chosen by the "HADETH_ID" extra, which defaults to 0. onCreate opens the
 * database file read-only at DatabaseHelper's path, reads the matching row of table forty into a
 * HadethItem, closes the cursor and database, then shows the text, teller and title. The menu
 * shares or copies the text and teller, with a line break between them.
 */
package com.velsaza.abdotareq.meshkat.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import app.db.DatabaseHelper;
import app.model.HadethItem;

import androidx.appcompat.app.AppCompatActivity;

import com.velsaza.abdotareq.meshkat.R;

public class HadethActivity extends AppCompatActivity {

    public HadethItem hadeth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadeth);

        TextView hadethTextView = findViewById(R.id.hadeth_text);
        TextView hadethTellerView = findViewById(R.id.hadeth_teller);
        int hadethId = getIntent().getIntExtra("HADETH_ID", 0);

        DatabaseHelper db = new DatabaseHelper(this);
        SQLiteDatabase dbase = db.database = SQLiteDatabase.openDatabase(DatabaseHelper.DB_PATH + DatabaseHelper.DB_NAME,
                null, SQLiteDatabase.OPEN_READONLY);

        // Only an int is concatenated into the SQL. The column indexes read below assume the
        // table's order: id, title, text, teller, category id.
        Cursor cursor = dbase.rawQuery("SELECT * FROM forty WHERE _id = " + hadethId, null);

        if (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String title = cursor.getString(1);
            String text = cursor.getString(2);
            String teller = cursor.getString(3);
            int categoryId = cursor.getInt(4);
            hadeth = new HadethItem(id, title, text, teller, categoryId);
        } else {
            // When no row matches, the empty HadethItem has null fields, so the views and title
            // show nothing.
            Toast.makeText(this, getString(R.string.problem_occurred), Toast.LENGTH_SHORT).show();
            hadeth = new HadethItem();
        }
        // The values are already copied into hadeth, so closing here leaves the display and the
        // menu actions intact.
        cursor.close();
        dbase.close();

        hadethTextView.setText(hadeth.text);
        hadethTellerView.setText(hadeth.teller);
        // Assumes the theme provides an action bar; getSupportActionBar() returns null otherwise.
        getSupportActionBar().setTitle(hadeth.title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.share_hadeth) {
            String strFullHadeth = hadeth.text + "\n" + hadeth.teller;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, strFullHadeth);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if(item.getItemId() == R.id.copy_hadeth) {
            String strFullHadeth = hadeth.text + "\n" + hadeth.teller;
            ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(strFullHadeth);
            Toast.makeText(getApplicationContext(), getString(R.string.copied_clipboard), Toast.LENGTH_SHORT).show();
        }
        // Both handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hadeth_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}

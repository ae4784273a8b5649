/*
 * Loads the doaas of one category, in _id order, into doaas and shows each on its own ViewPager
 * page through a DoaaFragment. Each DoaaItem gets its index in the list as its order, and each
 * fragment also receives the category's total as a string. A missing CATEGORY_ID extra queries
 * category 0.
 */
package com.velsaza.abdotareq.meshkat.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.db.DatabaseHelper;
import app.model.DoaaItem;
import app.ui.DoaaFragment;

import com.velsaza.abdotareq.meshkat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the doaas of the category that the extra "CATEGORY_ID" names, one DoaaFragment a
 * page. DoaaFragment moves viewPager on once a doaa is done.
 */
public class ZekrActivity extends AppCompatActivity {

    public ViewPager viewPager;
    /**
     * Indexes match pager positions: page N shows doaas.get(N).
     */
    public List<DoaaItem> doaas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zekr);

        int categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);

        DatabaseHelper db = new DatabaseHelper(this);
        SQLiteDatabase dbase = db.database = SQLiteDatabase.openDatabase(DatabaseHelper.DB_PATH + DatabaseHelper.DB_NAME,
                null, SQLiteDatabase.OPEN_READONLY);
        // The category id goes in as a bind argument. The columns come back as _id 0, text 1,
        // teller 2, count 3, and the constructor below takes them in a different order.
        Cursor cursor = dbase.rawQuery("SELECT _id, text, teller, count FROM doaa WHERE category_id = ? ORDER BY _id",
                new String[]{String.valueOf(categoryId)});
        while (cursor.moveToNext()) {
            // order is the doaa's zero-based page
            doaas.add(new DoaaItem(doaas.size(), cursor.getString(1), cursor.getString(2), cursor.getInt(0),
                    cursor.getInt(3)));
        }
        cursor.close();
        // All rows are copied into doaas first, so the adapter never reads the database.
        dbase.close();

        viewPager = findViewById(R.id.zekr_pager);
        // With this behaviour only the visible page is resumed; neighbouring pages that the pager
        // keeps loaded stay in the started state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return doaas.size();
            }

            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the FragmentManager has no fragment for this position
                // yet; a fragment it already holds keeps the arguments it was first given.
                Bundle arguments = new Bundle();
                arguments.putSerializable("DOAA", doaas.get(position));
                // The total travels as a string, for example "3" for a category of three doaas.
                arguments.putString("DOAAS_NUMBER", String.valueOf(doaas.size()));
                DoaaFragment doaaFragment = new DoaaFragment();
                doaaFragment.setArguments(arguments);
                return doaaFragment;
            }
        });
    }
}

/*
 * Reads every category and every row of the forty table from the copied database in one read-only
 * pass, keeps them in categories and ahadeth, and shows their names in two plain ListViews that a
 * ViewPager pages between. Each list's click handler looks up the tapped row by its position in
 * the matching in-memory list and starts ZekrActivity or HadethActivity with that row's _id. Names
 * and items are added in the same loop, so a list position always points at the item the row
 * shows.
 */
package com.velsaza.abdotareq.meshkat.activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.db.DatabaseHelper;
import app.model.Category;
import app.model.HadethItem;

import com.velsaza.abdotareq.meshkat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two pages of lists: page 0 holds the azkar categories and page 1 the forty ahadeth. It opens on
 * the page that the extra "index" names.
 */
public class PagerListActivity extends AppCompatActivity {

    public ViewPager viewPager;
    /**
     * Filled in the same loop and order as categoryNames, so position N in the azkar list is
     * categories.get(N).
     */
    public List<Category> categories = new ArrayList<>();
    /**
     * Filled alongside hadethTitles, so position N in the ahadeth list is ahadeth.get(N).
     */
    public List<HadethItem> ahadeth = new ArrayList<>();
    public ListView azkarList;
    public ListView ahadethList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_list);

        // The constructor sets the static DB_PATH, which the open call below reads. Opening
        // read-only throws if the file is not there yet, so the database must have been copied
        // before this screen starts.
        DatabaseHelper db = new DatabaseHelper(this);
        SQLiteDatabase dbase = db.database = SQLiteDatabase.openDatabase(DatabaseHelper.DB_PATH + DatabaseHelper.DB_NAME,
                null, SQLiteDatabase.OPEN_READONLY);

        List<String> categoryNames = new ArrayList<>();
        // ORDER BY _id fixes the list order, so the first row is always the category with the
        // lowest _id.
        Cursor cursor = dbase.rawQuery("SELECT _id, name FROM category ORDER BY _id", null);
        while (cursor.moveToNext()) {
            Category category = new Category();
            category.id = cursor.getInt(0);
            category.name = cursor.getString(1);
            categories.add(category);
            categoryNames.add(category.name);
        }
        cursor.close();

        // Columns are read by position, as in HadethActivity.
        List<String> hadethTitles = new ArrayList<>();
        // Position 0 and 4 are read as ints and 1 to 3 as strings, so the constructor depends on
        // the table keeping exactly this column order.
        cursor = dbase.rawQuery("SELECT * FROM forty ORDER BY _id", null);
        while (cursor.moveToNext()) {
            HadethItem hadeth = new HadethItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getInt(4));
            ahadeth.add(hadeth);
            hadethTitles.add(hadeth.title);
        }
        cursor.close();
        // Every value the screen needs is now held in the lists, so the database can close before
        // any view is built.
        dbase.close();

        azkarList = newList(categoryNames);
        azkarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(PagerListActivity.this, ZekrActivity.class);
                // The extra carries the database _id, not the row position. For example, tapping
                // row 0 sends the _id of categories.get(0).
                intent.putExtra("CATEGORY_ID", categories.get(position).id);
                startActivity(intent);
            }
        });

        ahadethList = newList(hadethTitles);
        ahadethList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(PagerListActivity.this, HadethActivity.class);
                // Same lookup as the azkar list: position gives the item, the item gives the _id
                // that HadethActivity receives.
                intent.putExtra("HADETH_ID", ahadeth.get(position).id);
                startActivity(intent);
            }
        });

        // Both pages are built once and reused, so page 0 is always the azkar list and page 1 the
        // ahadeth list.
        final View[] pages = {azkarList, ahadethList};
        viewPager = findViewById(R.id.list_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view frees it from its parent, so instantiateItem can add the same
                // view again when the page comes back.
                container.removeView((View) object);
            }
        });
        // A missing extra falls back to page 0, the azkar list.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    /**
     * Builds a page as a bare ListView whose rows use the platform's one-line text layout, one row
     * per string.
     */
    private ListView newList(List<String> items) {
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        return list;
    }
}

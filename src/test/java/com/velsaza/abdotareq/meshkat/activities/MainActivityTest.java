/*
 * Checks the main screen: starting it leaves a non-empty copy of the database at DatabaseHelper's
 * path, each tile opens PagerListActivity on its own page, and the night mode switch saves its
 * choice and keeps it through the recreate it causes.
 */
package com.velsaza.abdotareq.meshkat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.db.DatabaseHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public Screens screens = new Screens();

    @Test
    public void startingCopiesTheShippedDatabase() {
        screens.start(MainActivity.class, null);

        // DB_PATH is static and is set when a DatabaseHelper is made, so this reads the path the
        // start just used.
        assertTrue(new File(DatabaseHelper.DB_PATH + DatabaseHelper.DB_NAME).length() > 0);
    }

    @Test
    public void tilesOpenTheListsOnTheirOwnPage() throws Exception {
        MainActivity main = screens.start(MainActivity.class, null);

        main.azkarLayout.performClick();
        PagerListActivity azkar = screens.next(main);
        // Both taps come from the same main screen; next reads each started intent in turn.
        main.ahadethLayout.performClick();
        PagerListActivity ahadeth = screens.next(main);

        // The default of -1 tells a missing extra apart from index 0.
        assertEquals(0, azkar.getIntent().getIntExtra("index", -1));
        assertEquals(0, azkar.viewPager.getCurrentItem());
        assertEquals(1, ahadeth.getIntent().getIntExtra("index", -1));
        assertEquals(1, ahadeth.viewPager.getCurrentItem());
    }

    @Test
    public void switchSavesNightModeAndAppliesItOnRecreate() {
        screens.start(MainActivity.class, null).nightModeSwitch.setChecked(true);
        // Changing the switch recreates the screen; current(0) returns the new instance that the
        // first controller now holds.
        MainActivity main = screens.current(0);

        assertTrue(main.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE).getBoolean("USER_NIGHT_MODE", false));
        // 2 is AppCompatDelegate.MODE_NIGHT_YES, and 1 below is MODE_NIGHT_NO.
        assertEquals(2, AppCompatDelegate.getDefaultNightMode());
        assertTrue(main.nightModeSwitch.isChecked());

        main.nightModeSwitch.setChecked(false);
        main = screens.current(0);
        assertEquals(1, AppCompatDelegate.getDefaultNightMode());
        assertEquals(false, main.nightModeSwitch.isChecked());
    }
}

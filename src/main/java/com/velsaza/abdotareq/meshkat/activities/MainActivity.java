/*
 * Home screen. It applies the stored night-mode choice, makes sure the database is created, and
 * opens PagerListActivity with an "index" extra: 0 from the azkar area, 1 from the ahadeth area.
 * The switch saves the new night-mode choice under "PREFS_NAME"/"USER_NIGHT_MODE" and recreates
 * the activity so the choice takes effect.
 */
package com.velsaza.abdotareq.meshkat.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import app.db.DatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.velsaza.abdotareq.meshkat.R;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    public DatabaseHelper db;
    public RelativeLayout azkarLayout;
    public RelativeLayout ahadethLayout;
    public Switch nightModeSwitch;
    /**
     * Extra passed to PagerListActivity: 0 means azkar, 1 means ahadeth.
     */
    public int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences prefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        boolean userNightMode = prefs.getBoolean("USER_NIGHT_MODE", false);
        // The preference defaults to false, so a first launch uses day mode.
        if(userNightMode) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        db = new DatabaseHelper(this);
        // Runs on every launch. HadethActivity opens the database file directly, so it must exist
        // before the other screens are reached.
        try {
            db.createDatabase();
        } catch (IOException e) {
            // An IOException is turned into an unchecked Error, which ends the app instead of
            // letting it continue without data.
            throw new Error("Unable to create database");
        }

        azkarLayout = findViewById(R.id.azkar);
        ahadethLayout = findViewById(R.id.ahadeth);
        nightModeSwitch = findViewById(R.id.switchButton);

        azkarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = 0;
                Intent intent = new Intent(MainActivity.this, PagerListActivity.class);
                intent.putExtra("index", selectedIndex);
                startActivity(intent);
            }
        });

        ahadethLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = 1;
                Intent intent = new Intent(MainActivity.this, PagerListActivity.class);
                intent.putExtra("index", selectedIndex);
                startActivity(intent);
            }
        });

        // Set before the listener is attached, so restoring the saved state does not trigger a
        // save and recreate.
        nightModeSwitch.setChecked(getApplicationContext().getSharedPreferences("PREFS_NAME", MODE_PRIVATE).getBoolean("USER_NIGHT_MODE", false));

        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor;
                if(isChecked) {
                    editor = getApplicationContext().getSharedPreferences("PREFS_NAME", MODE_PRIVATE).edit();
                    editor.putBoolean("USER_NIGHT_MODE", true);
                } else {
                    editor = getApplicationContext().getSharedPreferences("PREFS_NAME", MODE_PRIVATE).edit();
                    editor.putBoolean("USER_NIGHT_MODE", false);
                }
                // apply() writes asynchronously but updates the in-memory preferences at once, so
                // the recreated onCreate reads the new value.
                editor.apply();
                // Recreating reruns onCreate, which calls setDefaultNightMode with the stored
                // choice.
                recreate();
            }
        });
    }
}

/*
 * Builds the main screen by linking a ViewPager filled by TabsPagerAdapter to the TabLayout, which
 * takes its tab titles from the adapter. The menu starts WhatsWebActivity or SettingsActivity on
 * top of this activity, while Back swaps this activity for ThankyouActivity.
 */
package com.ralvizo.whatsweb;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.gallery.adapters.TabsPagerAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * The four tabs (status images, status videos, saved, direct chat) and a menu that opens
 * WhatsWebActivity and SettingsActivity. Back leaves through ThankyouActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The pages are fragments held by this activity's fragment manager. Tests reach the saved
        // list at page 2 and direct chat at page 3.
        viewPager.setAdapter(new TabsPagerAdapter(this, getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_web) {
            startActivity(new Intent(this, WhatsWebActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // Items other than the two handled here go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so default back handling never runs; finishing leaves
        // ThankyouActivity in place of this screen.
        startActivity(new Intent(this, ThankyouActivity.class));
        finish();
    }
}

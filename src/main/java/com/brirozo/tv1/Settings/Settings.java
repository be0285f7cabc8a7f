/*
 * Shows the preference screen full-size by placing its fragment in the content root.
 */
package com.brirozo.tv1.Settings;

import adrt.ADRTLogCatReader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows SettingsFragment, a framework PreferenceFragment, as the whole screen.
 */
public class Settings extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment by itself; replacing it
        // again would build a second instance.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}

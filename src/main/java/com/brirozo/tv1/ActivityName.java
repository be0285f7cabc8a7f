/*
 * Hosts the changelog dialog fragment, which alone decides when this screen finishes.
 */
package com.brirozo.tv1;

import adrt.ADRTLogCatReader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by newp and newp2 on the first run: shows the changelog dialog, which finishes this
 * activity on OK or cancel.
 */
public class ActivityName extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager brings the dialog back by itself, so showing it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            new DialogStandardFragment().show(getSupportFragmentManager(), "changelog");
        }
    }
}

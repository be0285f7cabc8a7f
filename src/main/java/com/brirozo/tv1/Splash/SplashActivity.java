/*
 * Shows a splash screen with a coloured status bar, then forwards to one of two screens chosen by
 * the startup preference.
 */
package com.brirozo.tv1.Splash;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.brirozo.tv1.newp;
import com.brirozo.tv1.newp2;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar colour takes effect only when translucency is cleared and the window
        // draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#ff212121"));

        // A missing setting defaults to "1"; any value other than "1" or "2" starts nothing and
        // leaves this activity open.
        String startupSetting = PreferenceManager.getDefaultSharedPreferences(this).getString("startup", "1");
        if (startupSetting.equals("1"))
        {
            startActivity(new Intent(this, newp.class));
            finish();
        } else if (startupSetting.equals("2")) {
            startActivity(new Intent(this, newp2.class));
            finish();
        }
    }
}

/*
 * Builds a settings screen from the settings XML resource and wires its entries to actions:
 * emailing device details, showing a restart hint, sending the app to the background, relaunching
 * the process, and flipping screen orientation. onCreate registers the fragment as a listener on
 * the screen's shared preferences, so a change to the cleardata key runs a package wipe through
 * the shell. Each click handler is an inner class that reaches the host activity through
 * getActivity(), so each one assumes the fragment is still attached when its preference is tapped.
 */
package com.brirozo.tv1.Settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.widget.Toast;

import com.brirozo.tv1.R;

@SuppressWarnings("deprecation")
public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set to the host activity in onCreate; deleteAppData reads the package name through it.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.settings);
        context = getActivity();
        // Registration must come after addPreferencesFromResource, because the preference screen
        // and its shared preferences exist only once the XML is inflated.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        // Click listeners are attached once, when the screen is created.
        findPreference("debug").setOnPreferenceClickListener(new SendDeviceInfoListener());
        findPreference("background").setOnPreferenceClickListener(new RestartHintListener());
        findPreference("repo4").setOnPreferenceClickListener(new MinimizeAndExitListener());
        findPreference("repo5").setOnPreferenceClickListener(new RelaunchAppListener());
        // The cast holds only while this resource key names a SwitchPreference in the XML; a key
        // that is not found gives null, and the next line then throws.
        SwitchPreference orientationSwitch = (SwitchPreference) findPreference(getResources().getString(R.string.sp_key_on_off_random_color));
        orientationSwitch.setOnPreferenceChangeListener(new OrientationToggleListener(orientationSwitch));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any write to this key starts the wipe, whatever value is stored.
        if (key.equals("cleardata")) {
            if (deleteAppData()) {
                Toast.makeText(getActivity(), "Data Cleared!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean deleteAppData() {
        try {
            String packageName = context.getApplicationContext().getPackageName();
            Runtime runtime = Runtime.getRuntime();
            // "pm clear" wipes all data of this package, including these preferences. A failure
            // to start it is printed, and no success toast follows.
            runtime.exec("pm clear " + packageName);
            // True means only that the shell command was started; exec does not wait for pm clear
            // to finish.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    class SendDeviceInfoListener implements Preference.OnPreferenceClickListener {

        @Override
        public boolean onPreferenceClick(Preference preference) {
            String result = "Device Info:";
            result += "\n OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";
            result += "\n OS API Level: " + Build.VERSION.SDK_INT;
            result += "\n Device: " + Build.DEVICE;
            result += "\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";


            // ACTION_SENDTO with a mailto URI narrows the chooser to apps that handle email.
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "device-info@mail.example", null));
            i.putExtra(Intent.EXTRA_SUBJECT, "Device Info");
            i.putExtra(Intent.EXTRA_TEXT, result);
            startActivity(Intent.createChooser(i, "Send email..."));
            return true;
        }
    }

    class RestartHintListener implements Preference.OnPreferenceClickListener {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            Toast.makeText(getActivity(), "Please Restart To See Difference!", Toast.LENGTH_SHORT).show();
            return true;
        }
    }

    class MinimizeAndExitListener implements Preference.OnPreferenceClickListener {

        @SuppressLint("NewApi")
        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Passing true moves the whole task back even when this activity is not its root;
            // finish then ends the activity itself.
            getActivity().moveTaskToBack(true);
            getActivity().finish();
            return true;
        }
    }

    class RelaunchAppListener implements Preference.OnPreferenceClickListener {

        @Override
        public boolean onPreferenceClick(Preference preference) {
            Intent i = getActivity().getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
            // CLEAR_TASK together with NEW_TASK discards the current task, so the launch activity
            // starts fresh.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            // Killing this process after the intent is queued makes the relaunch start in a new
            // process, dropping all in-memory state.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return true;
        }
    }

    class OrientationToggleListener implements Preference.OnPreferenceChangeListener {
        private final SwitchPreference orientationSwitch;

        OrientationToggleListener(SwitchPreference orientationSwitch) {
            this.orientationSwitch = orientationSwitch;
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // This runs before the new value is stored, so isChecked gives the old state: a switch
            // that was on requests portrait and turns itself off, and one that was off requests
            // landscape and turns itself on.
            if (orientationSwitch.isChecked()) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Keeps this fragment instance across the configuration change that the
                // orientation request can cause.
                setRetainInstance(true);
                Toast.makeText(getActivity(), "Portrait Mode Activated", Toast.LENGTH_SHORT).show();
                orientationSwitch.setChecked(false);

            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setRetainInstance(true);
                Toast.makeText(getActivity(), "Landscape Mode Activated", Toast.LENGTH_SHORT).show();

                orientationSwitch.setChecked(true);
            }
            // Returning true lets the framework store newValue as well.
            return true;
        }
    }
}

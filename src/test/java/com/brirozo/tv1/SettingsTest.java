/*
 * Opens the Settings activity, finds its SettingsFragment in the content frame and taps
 * preferences by key. The tests check that every key the app reads exists and what the clear-data,
 * debug, background, orientation, minimise and relaunch entries do. The relaunch test swaps in a
 * SecurityManager to catch System.exit, restoring the old one in finally.
 */
package com.brirozo.tv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.Preference;
import android.preference.SwitchPreference;

import com.brirozo.tv1.Settings.Settings;
import com.brirozo.tv1.Settings.SettingsFragment;
import com.brirozo.tv1.Splash.SplashActivity;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {
    private Settings settings;
    private SettingsFragment fragment;

    private void open() {
        settings = start(Settings.class, null);
        // The fragment is looked up in android.R.id.content, where it must be placed; a key that
        // isn't there makes findPreference return null and tap throw.
        fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private Preference tap(String key) {
        Preference preference = fragment.findPreference(key);
        preference.performClick(fragment.getPreferenceScreen());
        return preference;
    }

    @Test
    public void settingsHoldsEveryKeyTheAppReads() {
        open();
        for (String key : new String[]{"startup", "searchpriority", "searchprioritytv", "play", "defaultplayer",
                "trailerprovider", "playbackspeed", "prebuffer", "checkupdate", "lowprofile", "horizontal",
                "autoplayrandomepisode", "hidetrailer", "showposter", "sleep", "scalesize", "cleardata", "debug",
                "background", "repo4", "repo5", settings.getString(R.string.sp_key_on_off_random_color)}) {
            assertNotNull(key, fragment.findPreference(key));
        }
    }

    @Test
    public void firstTapsActOnClearDataDeviceInfoRestartHintAndOrientation() {
        open();
        tap("cleardata");
        // This machine has no "pm" to run, so the clear fails and no success toast shows.
        assertNull(ShadowToast.getTextOfLatestToast());

        tap("debug");
        // The debug tap starts an Intent that wraps the mail in EXTRA_INTENT, so the mail is read
        // out of that extra.
        Intent mail = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("device-info@mail.example", mail.getData().getSchemeSpecificPart());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Device Info:"));

        tap("background");
        assertEquals("Please Restart To See Difference!", ShadowToast.getTextOfLatestToast());

        // One tap turns the switch on, and with it landscape orientation and its toast.
        SwitchPreference orientation = (SwitchPreference) tap(settings.getString(R.string.sp_key_on_off_random_color));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, settings.getRequestedOrientation());
        assertEquals("Landscape Mode Activated", ShadowToast.getTextOfLatestToast());
        assertTrue(orientation.isChecked());
    }

    @Test
    public void minimiseAndExitFinishes() {
        open();
        tap("repo4");
        assertTrue(settings.isFinishing());
    }

    @Test
    public void relaunchStartsTheLauncherInAFreshTaskBeforeExiting() {
        open();
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so restoring the previous manager still works; only
        // checkExit throws, turning System.exit(0) into a SecurityException that names the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            tap("repo5");
            // Reached only when the tap returns without calling System.exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The relaunch is still queued after the exit is caught, so it was started first; the mask
        // checks that both flags are set, whatever other flags are present.
        Intent relaunch = started(settings);
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                relaunch.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}

/*
 * Points UpdateChecker at an update.json on the feed server through a system property and checks
 * both outcomes. A newer version opens a dialog whose positive button starts a view Intent for the
 * download, while the same version, checked from the drawer, shows no dialog. The property is
 * cleared after each test so that later tests do not check for updates.
 */
package com.brirozo.tv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;

import com.loveplusplus.update.UpdateChecker;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateCheckTest extends AppTestBase {
    @After
    public void forgetUpdateAddress() {
        System.clearProperty(UpdateChecker.UPDATE_URL);
    }

    @Test
    public void newerVersionShowsADialogWhoseButtonOpensTheDownload() throws Exception {
        System.setProperty(UpdateChecker.UPDATE_URL, feedServer() + "/update.json");
        newp movies = start(newp.class, null);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 2.0 adds subtitles and a continue-watching row.",
                shadowOf(dialog).getMessage().toString());
        // Drops whatever the screen started on its own, so the next started Intent is the
        // download.
        shadowOf(movies).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(movies).peekNextStartedActivity() != null);
        Intent download = started(movies);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost/downloads/tv1-2.0.apk", download.getDataString());
    }

    @Test
    public void drawerUpdateWithTheSameVersionShowsNothing() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Sets the installed versionCode to 2, matching the served update; checkupdate off keeps
        // the screen from checking on start, leaving the drawer entry as the only trigger.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = 2;
        setting("checkupdate", false);
        System.setProperty(UpdateChecker.UPDATE_URL, feedServer() + "/update.json");
        newp2 shows = start(newp2.class, null);
        ((NavigationView) shows.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.update, 0);
        // Nothing signals that no update was found, so the test polls the looper for 1.5 s of wall
        // time to give the background check its chance before asserting there is no dialog.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idleUntil(() -> true);
            Thread.sleep(50);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

/*
 * Checks that Beingidian lists its feed items behind a progress dialog and offers its options
 * menu. It also checks that on a failed request the screen only hides the dialog.
 */
package com.brirozo.tv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

public class BeingidianTest extends AppTestBase {
    @Test
    public void listsEveryCompleteItemAfterTheProgressDialogAndOpensItsMenu() throws Exception {
        Beingidian screen = start(Beingidian.class, null);
        // Taken right after start, so the latest dialog is the one the screen showed while
        // loading.
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        final ListView list = screen.findViewById(R.id.design_navigation_view);
        // Both conditions are awaited together, since the rows can appear before or after the
        // dialog hides.
        idleUntil(() -> !progress.isShowing() && list.getChildCount() == 2);
        assertEquals("Festival of Lights", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Spice Routes", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        RoboMenu menu = new RoboMenu(screen);
        // Calling onCreatePanelMenu with a RoboMenu inflates the options menu without a window, so
        // its items can be looked up.
        assertTrue(screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        assertNotNull(menu.findItem(R.id.settings));
    }

    @Test
    public void failedRequestHidesTheProgressDialog() throws Exception {
        // Port 1 refuses connections, so the request fails and the error path runs.
        System.setProperty(AppController.FEED_SERVER, "http://127.0.0.1:1");
        Beingidian screen = start(Beingidian.class, null);
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
        assertEquals(0, ((ListView) screen.findViewById(R.id.design_navigation_view)).getCount());
        assertFalse(screen.isFinishing());
    }
}

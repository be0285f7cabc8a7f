/*
 * Checks that the first grid opened launches the changelog screen and that its dialog lists the
 * bundled releases and closes on OK or on cancel. It also checks that a grid opened later does not
 * launch the changelog again.
 */
package com.brirozo.tv1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;

import it.gmariotti.changelibs.library.view.ChangeLogRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChangelogTest extends AppTestBase {
    @Test
    public void firstStartShowsTheChangelogOnceAndOkCloses() throws Exception {
        newp movies = start(newp.class, null);
        Intent changelog = null;
        // Drains every Intent the grid started, since the changelog launch need not be the only
        // one or the first one.
        for (Intent intent; (intent = started(movies)) != null; ) {
            if (ActivityName.class.getName().equals(intent.getComponent().getClassName())) {
                changelog = intent;
            }
        }
        assertNotNull(changelog);

        ActivityName host = start(ActivityName.class, changelog);
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        final ChangeLogRecyclerView list =
                (ChangeLogRecyclerView) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        // Two releases, each a header row and its text rows, from res/raw/changelog.xml.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // The positive button closes the dialog, which finishes the host activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(host::isFinishing);

        newp2 shows = start(newp2.class, null);
        // No launch from the second grid may target the changelog, so the first run is remembered
        // across both grid screens.
        for (Intent intent; (intent = started(shows)) != null; ) {
            assertFalse(ActivityName.class.getName().equals(intent.getComponent().getClassName()));
        }
    }

    @Test
    public void cancellingTheChangelogClosesItsScreen() throws Exception {
        // Started with no Intent, since onCreate reads nothing from it.
        ActivityName host = start(ActivityName.class, null);
        ShadowDialog.getLatestDialog().cancel();
        idleUntil(host::isFinishing);
    }
}

/*
 * Checks the shows grid (newp2): the three shows from the feed, the drawer's checked entry and its
 * movies link, back closing the drawer, and the no-internet views when the feed request fails. It
 * also checks filtering by search, by the spinner and by the sort dialog. open waits until the
 * grid holds three cards, so later reads see a loaded list.
 */
package com.brirozo.tv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShowsGridTest extends AppTestBase {
    static final String COAST = "Coast Watch";
    static final String FERRY = "Star Ferry";
    static final String PAPER = "Paper Town";

    private newp2 shows;
    private RecyclerView grid;

    private void open() throws Exception {
        shows = start(newp2.class, null);
        grid = shows.findViewById(R.id.recyclerview);
        texts(grid, 3, R.id.goi);
    }

    @Test
    public void gridShowsEveryCompleteShowWithItsDrawerEntryChecked() throws Exception {
        open();
        assertEquals(Arrays.asList(COAST, FERRY, PAPER), texts(grid, 3, R.id.goi));
        assertEquals("Sci-Fi & Fantasy", texts(grid, 3, R.id.category).get(1));
        assertEquals("2020", texts(grid, 3, R.id.year).get(2));
        NavigationView navigation = shows.findViewById(R.id.nav_view);
        assertTrue(navigation.getMenu().findItem(R.id.tvshows).isChecked());
        // Choosing Movies in the drawer starts the movies grid (newp).
        navigation.getMenu().performIdentifierAction(R.id.movies, 0);
        assertEquals(newp.class.getName(), started(shows).getComponent().getClassName());
    }

    @Test
    public void backKeyClosesAnOpenDrawer() throws Exception {
        open();
        backKeyClosesTheOpenDrawer(shows);
    }

    @Test
    public void failedRequestShowsTheNoInternetViews() throws Exception {
        // Points the feed at port 1 on the loopback address, where nothing is expected to listen,
        // so the request fails; it must be set before the screen starts.
        System.setProperty(AppController.FEED_SERVER, "http://127.0.0.1:1");
        final newp2 screen = start(newp2.class, null);
        idleUntil(() -> screen.findViewById(R.id.nointernettext).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nointernet).getVisibility());
    }

    @Test
    public void searchFollowsSearchPriorityTv() throws Exception {
        open();
        // The default priority matches titles regardless of case, so "sTAR" finds Star Ferry;
        // priority 2 matches "2019" to Coast Watch, 3 matches "Comedy" to Paper Town, and 0 turns
        // "Star" into Paper Town alone.
        search(shows, "sTAR");
        assertEquals(Collections.singletonList(FERRY), texts(grid, 1, R.id.goi));

        setting("searchprioritytv", "2");
        search(shows, "2019");
        assertEquals(Collections.singletonList(COAST), texts(grid, 1, R.id.goi));

        setting("searchprioritytv", "3");
        search(shows, "Comedy");
        assertEquals(Collections.singletonList(PAPER), texts(grid, 1, R.id.goi));

        setting("searchprioritytv", "0");
        search(shows, "Star");
        assertEquals(Collections.singletonList(PAPER), texts(grid, 1, R.id.goi));
    }

    @Test
    public void spinnerAndYearDialogFilter() throws Exception {
        open();
        Spinner spinner = shows.findViewById(R.id.spinner);
        // Position 16 keeps only Star Ferry, 1 keeps only Coast Watch, and 0 brings back all
        // three.
        spinner.setSelection(16);
        assertEquals(Collections.singletonList(FERRY), texts(grid, 1, R.id.goi));
        spinner.setSelection(1);
        assertEquals(Collections.singletonList(COAST), texts(grid, 1, R.id.goi));
        spinner.setSelection(0);
        assertEquals(3, texts(grid, 3, R.id.goi).size());

        shadowOf(shows).clickMenuItem(R.id.sort);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick with a null view still reaches the dialog's item listener with position
        // 4, which leaves only Star Ferry.
        dialog.getListView().performItemClick(null, 4, 4);
        assertEquals(Collections.singletonList(FERRY), texts(grid, 1, R.id.goi));
    }
}

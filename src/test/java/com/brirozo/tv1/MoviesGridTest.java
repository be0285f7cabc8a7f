/*
 * Tests the newp movies grid against the local feed. It covers the cards shown, the no-internet
 * views on a failed request or no network, search under each searchpriority value, the category
 * spinner, the year dialog, the drawer's items and the back key. The four title constants are the
 * grid's cards in feed order. Each test opens its own screen, so filters never carry over. Tests
 * change a preference and search again without reopening the screen, so search reads its priority
 * on each query.
 */
package com.brirozo.tv1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import com.android.volley.toolbox.NetworkImageView;
import com.brirozo.tv1.Settings.Settings;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoviesGridTest extends AppTestBase {
    static final String HARBOR = "Harbor Lights 2019";
    static final String ORBIT = "Iron Orbit 2020";
    static final String FOX = "The Paper Fox 2016";
    static final String LEDGER = "Midnight Ledger 2012";

    private newp movies;
    private RecyclerView grid;

    private void open() throws Exception {
        movies = start(newp.class, null);
        grid = movies.findViewById(R.id.recyclerview);
        // Waits for all four cards so that every test starts from a fully loaded grid.
        texts(grid, 4, R.id.goi);
    }

    @Test
    public void gridShowsEveryCompleteItemAndSkipsTheOneMissingAKey() throws Exception {
        open();
        assertEquals(Arrays.asList(HARBOR, ORBIT, FOX, LEDGER), texts(grid, 4, R.id.goi));
        assertEquals("Drama, Romance", texts(grid, 4, R.id.category).get(0));
        assertEquals("107 min", texts(grid, 4, R.id.runtime).get(3));
        // The thumbnail arrives later through the image loader, so the test waits for its drawable
        // separately.
        final NetworkImageView thumbnail = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail);
        idleUntil(() -> thumbnail.getDrawable() != null);
        assertEquals(View.GONE, movies.findViewById(R.id.nointernet).getVisibility());
    }

    @Test
    public void failedRequestShowsTheNoInternetViews() throws Exception {
        System.setProperty(AppController.FEED_SERVER, "http://127.0.0.1:1");
        final newp screen = start(newp.class, null);
        idleUntil(() -> screen.findViewById(R.id.nointernettext).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nointernet).getVisibility());
    }

    @Test
    public void noNetworkShowsTheNoInternetViewsAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows these views during start, before any looper turn
        // runs.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        newp screen = start(newp.class, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nointernettext).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nointernet).getVisibility());
    }

    @Test
    public void searchFollowsSearchPriority() throws Exception {
        open();
        // The default priority matches the title regardless of case.
        search(movies, "hARBor");
        assertEquals(Collections.singletonList(HARBOR), texts(grid, 1, R.id.goi));

        setting("searchpriority", "2");
        // 131 appears in no title, yet it finds Iron Orbit, so this priority searches some other
        // field.
        search(movies, "131");
        assertEquals(Collections.singletonList(ORBIT), texts(grid, 1, R.id.goi));

        setting("searchpriority", "3");
        // Matching is case-sensitive here: crime finds nothing, while Crime finds Midnight Ledger.
        search(movies, "crime");
        assertEquals(0, grid.getAdapter().getItemCount());
        search(movies, "Crime");
        assertEquals(Collections.singletonList(LEDGER), texts(grid, 1, R.id.goi));

        // An unknown priority leaves the previous result in place: searching Harbor still shows
        // Midnight Ledger.
        setting("searchpriority", "9");
        search(movies, "Harbor");
        assertEquals(Collections.singletonList(LEDGER), texts(grid, 1, R.id.goi));
    }

    @Test
    public void spinnerPositionsFilterByTheirCategory() throws Exception {
        open();
        Spinner spinner = movies.findViewById(R.id.spinner);
        // Each spinner position stands for one category; position 0 brings back all four cards.
        spinner.setSelection(16);
        assertEquals(Collections.singletonList(ORBIT), texts(grid, 1, R.id.goi));
        spinner.setSelection(9);
        assertEquals(Collections.singletonList(FOX), texts(grid, 1, R.id.goi));
        spinner.setSelection(0);
        assertEquals(Arrays.asList(HARBOR, ORBIT, FOX, LEDGER), texts(grid, 4, R.id.goi));
    }

    private void pickYear(int index) {
        shadowOf(movies).clickMenuItem(R.id.sort);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clicks list item index, which the dialog's listener receives as the chosen year.
        dialog.getListView().performItemClick(null, index, index);
    }

    @Test
    public void yearDialogFindsTheYearInTheTitle() throws Exception {
        open();
        // Item 1 leaves only Iron Orbit 2020 and item 9 only Midnight Ledger 2012, so the chosen
        // year is matched in the title text; item 0 shows every card.
        pickYear(1);
        assertEquals(Collections.singletonList(ORBIT), texts(grid, 1, R.id.goi));
        pickYear(9);
        assertEquals(Collections.singletonList(LEDGER), texts(grid, 1, R.id.goi));
        pickYear(0);
        assertEquals(4, texts(grid, 4, R.id.goi).size());
    }

    private Intent drawer(int item) {
        NavigationView navigation = movies.findViewById(R.id.nav_view);
        // Runs the menu item as the drawer would, then returns the Intent it started, or null.
        navigation.getMenu().performIdentifierAction(item, 0);
        return started(movies);
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        open();
        // Drains the launches made while the grid opened, such as the changelog, so drawer() sees
        // only its own.
        started(movies);
        assertEquals(newp.class.getName(), drawer(R.id.movies).getComponent().getClassName());
        assertEquals(newp2.class.getName(), drawer(R.id.tvshows).getComponent().getClassName());
        assertEquals(Settings.class.getName(), drawer(R.id.settings).getComponent().getClassName());
        Intent share = drawer(R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        // Without the other app installed, the item starts nothing and shows a toast.
        assertEquals(null, drawer(R.id.nitro));
        assertEquals("You Dont Have Nitro TV Installed", ShadowToast.getTextOfLatestToast());
        ComponentName nitro = new ComponentName("com.crdevelopercr.nitrotv", "com.crdevelopercr.nitrotv.Main");
        shadowOf(movies.getPackageManager()).addActivityIfNotPresent(nitro);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher filter for that component lets the package manager resolve its
        // launch Intent.
        shadowOf(movies.getPackageManager()).addIntentFilterForActivity(nitro, launcher);
        assertEquals(nitro, drawer(R.id.nitro).getComponent());

        drawer(R.id.exit);
        assertTrue(movies.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerThenTwoPressesWithinTwoSecondsLeave() throws Exception {
        open();
        backKeyClosesTheOpenDrawer(movies);

        // Ten seconds pass first, so no earlier press can count toward the two-second window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        long now = SystemClock.uptimeMillis();
        movies.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(movies.isFinishing());
        // One second later is still inside the window, so the second press finishes the grid.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        now = SystemClock.uptimeMillis();
        movies.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertTrue(movies.isFinishing());
    }
}

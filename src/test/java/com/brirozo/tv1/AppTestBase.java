/*
 * Shared base for the Robolectric tests. Before each test it makes sure one local feed server is
 * running and points the app's URL rewriter at it. It also offers helpers that write preferences,
 * run the main looper until a condition holds, start activities, read card texts, tap cards and
 * pull the Intents those taps start. Helpers that read lists first wait for the views to exist, so
 * tests call them instead of reading views directly.
 */
package com.brirozo.tv1;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the feed stand-in once and points AppController at it, as the README's start command
 * does, and drives the screens the way the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so the server starts once per test JVM and every test class reuses it.
     */
    private static HttpServer server;

    @Before
    public void pointAppAtFeedServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port; the feeds directory comes from the
            // feeds.dir property when it is set.
            server = FeedServer.start(new File(System.getProperty("feeds.dir", "stubs/feeds")), 0);
        }
        // Set before every test, not only on first start, because some tests overwrite the
        // property to force a failed request.
        System.setProperty(AppController.FEED_SERVER, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    static String feedServer() {
        return System.getProperty(AppController.FEED_SERVER);
    }

    static void setting(String key, Object value) {
        android.content.SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Booleans are stored as booleans and every other value is cast to String, so passing any
        // other type throws ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes synchronously, so the activity's next read of the preference already sees
        // the value.
        editor.commit();
    }

    /**
     * Runs the main looper, its clock moving 20 ms a turn so that delayed deliveries (such as
     * Volley's batched images) come too, until the condition holds; fails after ten seconds.
     */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time because Volley's network threads run on real time, not
        // on the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            // Gives background threads real time to finish before the next turn delivers their
            // results.
            Thread.sleep(20);
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits until the list shows count items and returns the text of view id in each.
     */
    static List<String> texts(final RecyclerView list, int count, int id) throws Exception {
        final int expected = count;
        // Both counts must match: the adapter may know its items before the views are laid out,
        // and findViewHolderForAdapterPosition below needs holders that are laid out.
        idleUntil(() -> list.getAdapter().getItemCount() == expected && list.getChildCount() == expected);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TextView view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Taps the card at position and returns the Intent that its listener started.
     */
    static Intent tap(Activity activity, RecyclerView list, int position) {
        // Clears earlier launches so that the Intent returned below is the one this click started,
        // or null if it started none.
        shadowOf(activity).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Opens a grid screen, waits for its count cards and taps the one at position.
     */
    static Intent tapGridCard(Class<? extends Activity> screen, int count, int position) throws Exception {
        Activity activity = start(screen, null);
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        texts(grid, count, R.id.goi);
        return tap(activity, grid, position);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Types query into the search field of a grid's toolbar menu.
     */
    static void search(Activity grid, String query) throws Exception {
        final Toolbar toolbar = grid.findViewById(R.id.toolbarnewp);
        // The menu appears only after the activity's first turns, so the test waits for the search
        // item instead of assuming it is there.
        idleUntil(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    /**
     * Opens the grid's drawer and presses the back key: the drawer closes and the screen stays.
     */
    static void backKeyClosesTheOpenDrawer(Activity grid) {
        DrawerLayout drawer = grid.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        long now = SystemClock.uptimeMillis();
        grid.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        grid.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        // Nothing draws here, so the frame that ends the slide is run by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(grid.isFinishing());
    }

    /**
     * Each call removes the Intent it returns, so repeated calls drain the launches in order and
     * end with null.
     */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

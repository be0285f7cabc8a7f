/*
 * Tests the Nothing details screen reached by tapping the first movie card. It covers the extras
 * the screen shows, its related row, the play, trailer, share and download actions, and the
 * storage permission flow. Several tests change a preference midway and check that the very next
 * action follows it, so actions read their settings when clicked. Each action's result is read as
 * the Intent the screen started, taken from Robolectric's queue of started activities.
 */
package com.brirozo.tv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class MovieDetailsTest extends AppTestBase {
    /**
     * The first movie's video address, expected in every play Intent.
     */
    private static final String HLS = "https://video.example/movies/harbor-lights/index.m3u8";

    /**
     * Opens the movies grid and taps its first card, as a person would.
     */
    private Nothing openFirstMovie() throws Exception {
        // Four cards must load before the tap, and the tap must target Nothing, so a wrong card or
        // screen fails here rather than later.
        Intent details = tapGridCard(newp.class, 4, 0);
        assertEquals(Nothing.class.getName(), details.getComponent().getClassName());
        // The tapped Intent is used to start the screen, because tap only records the launch.
        return start(Nothing.class, details);
    }

    @Test
    public void detailsShowTheExtrasAndARelatedRowThatOpensItsMovie() throws Exception {
        Nothing details = openFirstMovie();
        assertEquals("Harbor Lights 2019", text(details, R.id.test));
        assertEquals("A lighthouse keeper and a ferry pilot share one stormy winter.", text(details, R.id.movie_synopsis));
        assertEquals("Ana Ruiz", text(details, R.id.directors));
        assertEquals("118 min", text(details, R.id.runtime));
        assertEquals("Drama, Romance", text(details, R.id.category));

        RecyclerView related = details.findViewById(R.id.related);
        // Harbor Lights' related row holds two movies; tapping the second checks the extras that a
        // related card passes on.
        assertEquals(Arrays.asList("Cold Harbor 2015", "Signal Fire 2017"), texts(related, 2, R.id.goi));
        Intent next = tap(details, related, 1);
        assertEquals(Nothing.class.getName(), next.getComponent().getClassName());
        // gl carries the title and url the video address, the same keys the play Intent uses
        // below.
        assertEquals("Signal Fire 2017", next.getStringExtra("gl"));
        assertEquals("https://video.example/movies/signal-fire/index.m3u8", next.getStringExtra("url"));

        // The related movie's screen shows that movie's own category and related row, so each
        // details screen reflects the Intent it was opened with.
        Nothing relatedDetails = start(Nothing.class, next);
        assertEquals("Adventure, Thriller", text(relatedDetails, R.id.category));
        assertEquals(Collections.singletonList("Night Market 2014"),
                texts((RecyclerView) relatedDetails.findViewById(R.id.related), 1, R.id.goi));
    }

    @Test
    public void playFollowsThePlayerSettings() throws Exception {
        Nothing details = openFirstMovie();
        details.findViewById(R.id.play).performClick();
        // With default settings, play opens the in-app player with the address and the title.
        Intent inApp = started(details);
        assertEquals(newppdkks.class.getName(), inApp.getComponent().getClassName());
        assertEquals(HLS, inApp.getStringExtra("url"));
        assertEquals("Harbor Lights 2019", inApp.getStringExtra("gl"));

        // Changing defaultplayer turns the button into an external view Intent with a fixed player
        // package and the title as an extra.
        setting("defaultplayer", "3");
        details.findViewById(R.id.button).performClick();
        Intent mx = started(details);
        assertEquals(Intent.ACTION_VIEW, mx.getAction());
        assertEquals(Uri.parse(HLS), mx.getData());
        assertEquals("video/*", mx.getType());
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("Harbor Lights 2019", mx.getStringExtra("title"));

        // Once the play setting changes, the menu item sends a view Intent with no package,
        // leaving the choice of app to the system.
        setting("play", "2");
        shadowOf(details).clickMenuItem(R.id.progress);
        Intent chooser = started(details);
        assertEquals(Intent.ACTION_VIEW, chooser.getAction());
        assertEquals(Uri.parse(HLS), chooser.getData());
        assertNull(chooser.getPackage());
    }

    @Test
    public void trailerSearchFollowsTheProvider() throws Exception {
        Nothing details = openFirstMovie();
        details.findViewById(R.id.trailertv).performClick();
        // The query is the title plus Trailer, put into the address without encoding its spaces.
        assertEquals("https://m.youtube.com/results?search_query=Harbor Lights 2019 Trailer", started(details).getDataString());
        setting("trailerprovider", "2");
        details.findViewById(R.id.trailertv).performClick();
        assertEquals("https://clipmega.com/search?q=Harbor Lights 2019 Trailer", started(details).getDataString());
        setting("trailerprovider", "3");
        // The trailer button follows the same provider setting as the trailertv one.
        details.findViewById(R.id.trailer).performClick();
        Intent reddit = started(details);
        assertEquals(Intent.ACTION_VIEW, reddit.getAction());
        assertEquals("https://www.reddit.com/r/trailer/search?q=Harbor Lights 2019 Trailer", reddit.getDataString());
    }

    @Test
    public void shareSendsTheTitleAsText() throws Exception {
        Nothing details = openFirstMovie();
        shadowOf(details).clickMenuItem(R.id.share);
        // Sharing must leave the details screen open.
        assertFalse(details.isFinishing());
        Intent chooser = started(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT).contains("Im Watching Harbor Lights 2019 On"));
    }

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void grantedStoragePermissionDownloadsTheNameAddress() throws Exception {
        Nothing details = openFirstMovie();
        // The permission result is delivered by hand instead of through a system prompt.
        details.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Downloading", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        // The id the shadow gave the request is not known, so the first few ids are tried until
        // one holds it.
        for (long id = 0; request == null && id < 5; id++) {
            request = downloads.getRequest(id);
        }
        // The download address comes from the movie's name value. Its last path segment becomes
        // both the download's title and the file name in Downloads.
        assertEquals(Uri.parse("http://localhost/img/backdrop.png"), shadowOf(request).getUri());
        assertEquals("backdrop.png", shadowOf(request).getTitle());
        assertEquals(true, shadowOf(request).getDestination().getPath()
                .endsWith(Environment.DIRECTORY_DOWNLOADS + "/backdrop.png"));
    }

    @Test
    public void deniedStoragePermissionExplainsAndAsksAgainOrGivesUp() throws Exception {
        Nothing details = openFirstMovie();
        // When a rationale is due, a denial shows a dialog explaining why the permission is
        // needed; its positive button asks for the permission again.
        shadowOf(details.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        details.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Storage Permission", shadowOf(rationale).getTitle().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(details).getLastRequestedPermission() != null);
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(details).getLastRequestedPermission().requestedPermissions));

        // When no rationale is due, a second denial gives up with a toast.
        shadowOf(details.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        details.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Unable to get Permission", ShadowToast.getTextOfLatestToast());
    }
}

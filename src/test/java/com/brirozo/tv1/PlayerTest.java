/*
 * Drives the in-app player (newppdkks) under Robolectric, starting it from the Intent that tapping
 * play on a movie's details produces. Each test reads the player back through its PlayerView to
 * check the source type and address, speed, resize mode, screen-on flag and delayed start. The
 * first test also drives the media session callback and the activity lifecycle.
 */
package com.brirozo.tv1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.media.session.MediaSession;
import android.view.WindowManager;

import com.brirozo.tv1.Settings.Settings;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PlayerTest extends AppTestBase {
    /**
     * The Intent that the play button of the movie at position in the grid starts.
     */
    private Intent playMovie(int position) throws Exception {
        // Position picks the movie card: 0, 1 and 2 give the HLS, mp4 and CDN addresses the tests
        // expect.
        Nothing details = start(Nothing.class, tapGridCard(newp.class, 4, position));
        details.findViewById(R.id.play).performClick();
        return started(details);
    }

    private static SimpleExoPlayer player(newppdkks screen) {
        return ((PlayerView) screen.findViewById(R.id.video_view)).getPlayer();
    }

    private static boolean keepsScreenOn(newppdkks screen) {
        // Non-zero only while FLAG_KEEP_SCREEN_ON is in the window's flags; turning the sleep
        // setting off clears it.
        return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * The callback that the activity's media session hands what controllers and media buttons
     * send; the system's session service, which would deliver to it, is not here.
     */
    private static MediaSession.Callback sessionCallback(newppdkks screen) throws Exception {
        MediaSession session = (MediaSession) screen.mediaSession.getMediaSession();
        // MediaSession keeps a handler wrapper in its private mCallback, and that wrapper keeps
        // the activity's callback in its own mCallback. Both are framework internals, so
        // getDeclaredField throws NoSuchFieldException if either is renamed.
        Field handlerField = MediaSession.class.getDeclaredField("mCallback");
        handlerField.setAccessible(true);
        Object handler = handlerField.get(session);
        Field callbackField = handler.getClass().getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        return (MediaSession.Callback) callbackField.get(handler);
    }

    @Test
    public void hlsAddressPlaysAfterTwoSecondsAndFollowsTheMediaSession() throws Exception {
        // setup() runs create, start, resume and visible; the controller is kept to drive pause,
        // stop, restart and destroy later.
        ActivityController<newppdkks> controller = Robolectric.buildActivity(newppdkks.class, playMovie(0)).setup();
        newppdkks screen = controller.get();
        SimpleExoPlayer player = player(screen);
        assertTrue(player.getMediaSource() instanceof HlsMediaSource);
        assertEquals(Uri.parse("https://video.example/movies/harbor-lights/index.m3u8"), player.getMediaSource().getUri());
        assertEquals(1.0f, player.getPlaybackParameters().speed, 0f);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, ((PlayerView) screen.findViewById(R.id.video_view)).getResizeMode());
        assertTrue(keepsScreenOn(screen));
        // With default settings play waits: it is not set at first, and is set once the main
        // looper has idled two seconds.
        assertFalse(player.getPlayWhenReady());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(player.getPlayWhenReady());

        MediaSession.Callback session = sessionCallback(screen);
        session.onPause();
        assertFalse(player.getPlayWhenReady());
        session.onPlay();
        assertTrue(player.getPlayWhenReady());
        player.seekTo(42000);
        // Skip-to-previous takes a position of 42000 ms back to 0.
        session.onSkipToPrevious();
        assertEquals(0, player.getCurrentPosition());

        player.seekTo(30000);
        // Stopping the activity drops the source; restart and resume must prepare it again and
        // come back at 30000 ms, playing.
        controller.pause().stop();
        assertNull(player.getMediaSource());
        controller.restart().resume();
        assertTrue(player.getMediaSource() instanceof HlsMediaSource);
        assertEquals(30000, player.getCurrentPosition());
        assertTrue(player.getPlayWhenReady());
        // Destroy releases the player, so the source is gone and the position is back to 0.
        controller.destroy();
        assertNull(player.getMediaSource());
        assertEquals(0, player.getCurrentPosition());
    }

    @Test
    public void mp4AddressFollowsSpeedPrebufferScaleAndSleepSettings() throws Exception {
        Intent play = playMovie(1);
        // Settings are written after the Intent is built but before the player starts, so the new
        // screen reads them on create.
        setting("playbackspeed", "4");
        setting("prebuffer", "3");
        setting("scalesize", false);
        setting("sleep", false);
        newppdkks screen = start(newppdkks.class, play);
        SimpleExoPlayer player = player(screen);
        assertTrue(player.getMediaSource() instanceof ExtractorMediaSource);
        assertEquals(Uri.parse("https://video.example/movies/iron-orbit.mp4"), player.getMediaSource().getUri());
        // playbackspeed "4" gives 2.0, scalesize off gives ZOOM instead of FIT, and prebuffer "3"
        // still has play unset at 9 s but set by 10 s.
        assertEquals(2.0f, player.getPlaybackParameters().speed, 0f);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, ((PlayerView) screen.findViewById(R.id.video_view)).getResizeMode());
        assertFalse(keepsScreenOn(screen));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(player.getPlayWhenReady());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void cdnAddressIsProgressiveAndTheButtonsStopOrOpenSettings() throws Exception {
        // Both addresses are on the CDN host, yet this one, ending in .m3u8, gets an HLS source
        // while movie 2's extension-less address gets a progressive one.
        Intent hlsOnCdn = new Intent().putExtra(newppdkks.Title, "https://cdn.video.example/live/index.m3u8");
        assertTrue(player(start(newppdkks.class, hlsOnCdn)).getMediaSource() instanceof HlsMediaSource);

        newppdkks screen = start(newppdkks.class, playMovie(2));
        SimpleExoPlayer player = player(screen);
        assertTrue(player.getMediaSource() instanceof ExtractorMediaSource);
        assertEquals(Uri.parse("https://cdn.video.example/stream/paper-fox"), player.getMediaSource().getUri());
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, ((PlayerView) screen.findViewById(R.id.video_view)).getResizeMode());

        screen.findViewById(R.id.settings).performClick();
        // The settings button starts Settings and then the player again, read back in that order,
        // and finishes this screen.
        assertEquals(Settings.class.getName(), started(screen).getComponent().getClassName());
        assertEquals(newppdkks.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        newppdkks again = start(newppdkks.class, playMovie(2));
        again.findViewById(R.id.stop).performClick();
        assertTrue(again.isFinishing());
    }
}

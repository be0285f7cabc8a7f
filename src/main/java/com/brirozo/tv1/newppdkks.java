/*
 * Plays a video address, passed in the intent extra named by Title, in a full-screen ExoPlayer.
 * Addresses ending in "m3u8" get an HLS source, and addresses ending in "mp4" or containing "cdn"
 * get a progressive extractor source. onCreate reads shared preferences for keep-screen-on,
 * playback speed, resize mode and a start delay. It then prepares the player and posts a Runnable
 * that sets play-when-ready once the chosen delay has passed. onPause stops the player and records
 * its position, onResume prepares it again and seeks back, and onDestroy releases it. A
 * MediaSessionCompat routes play, pause and skip-to-previous to the same player, so exoPlayer,
 * videoSource and mLastPosition are shared by the lifecycle methods, the delayed tasks and the
 * session callback.
 */
package com.brirozo.tv1;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.brirozo.tv1.Settings.Settings;

/**
 * Owns at most one SimpleExoPlayer per instance, created in onCreate and released in onDestroy;
 * every other method reaches it through the exoPlayer field and checks it for null or assumes
 * onCreate built it.
 */
public class newppdkks extends AppCompatActivity
{

    PlayerView exoPlayerView;
    /**
     * Stays null when the address matches none of the three blocks in onCreate, which is why the
     * lifecycle methods test it before use.
     */
    SimpleExoPlayer exoPlayer;
    /**
     * onCreate reads the address it plays from the intent extra named by Title, not from this
     * field.
     */
    String videoPath = "http://203.0.113.10:8082/hls3/mqtv/index.m3u8";

    /**
     * url is set in onCreate from the same extra that vidAddress1 reads.
     */
    String url, artists, image;
    ImageView cloud;
    CheckBox checkbox1;

    private TextView loading, title;
    private Activity mActivity;

    private long lastPressedTime;
    private static final int PERIOD = 2000;
    /**
     * Created and activated as the last step of onCreate, whether or not a player was built.
     */
    MediaSessionCompat mediaSession;
    /**
     * Key of the intent extra that carries the address; callers must supply it, since onCreate
     * parses it and calls endsWith on the value directly.
     */
    public static final String Title = "url";

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        // Lets the window extend past the screen decorations; together with the fullscreen flag
        // below, the video can cover the status bar area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Must come before setContentView, because the framework rejects window features that are
        // requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play);


        final Intent intent = getIntent();
        final String gl = intent.getStringExtra("gl");
        url = intent.getStringExtra(Title);

        // With readAgain false, defaults from the settings XML are written only if they have not
        // been applied before, so values the user saved are kept and later reads see the XML
        // defaults on a first run.
        PreferenceManager.setDefaultValues(this,R.xml.settings,false);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // This local boolean, not the CheckBox field of the same name, decides the flag; a missing
        // "sleep" key counts as true, so by default the screen stays on during playback.
        boolean checkbox1 = sharedPreferences.getBoolean("sleep",true);

        if (checkbox1)
        {
            //Keep the screen On
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        exoPlayerView = findViewById(R.id.video_view);
        // Same extra as url; the suffix and "cdn" tests below run on this raw string, while vidUri
        // is what every source is built from.
        String vidAddress1 = getIntent().getStringExtra(Title);
        Uri vidUri = Uri.parse(vidAddress1);

        // The cdn block runs only when neither suffix made a player, so a URL that ends in m3u8 or
        // mp4 and also contains "cdn" keeps the one player its suffix chose. The tests are
        // case-sensitive and look at the whole string, so "index.M3U8" or an address followed by
        // a query string matches neither suffix. When no block matches, exoPlayer stays null.
        if (vidAddress1.endsWith("m3u8")) {

            // The toast only reports which branch was taken and does not affect playback.
            Toast.makeText(newppdkks.this, "HLS File", Toast.LENGTH_LONG).show();

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

            // Adaptive selection uses the bandwidth meter's throughput estimate to pick among the
            // variant streams an HLS playlist offers.
            TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

            TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // Produces DataSource instances through which media data is loaded.
            String userAgent = Util.getUserAgent(newppdkks.this, "User Agent");
            // Arguments are the user agent, no transfer listener, an 8000 ms connect timeout, a
            // 12000 ms read timeout, and true to follow redirects between http and https.
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 12000, true);

            // Kept in a field rather than a local so onResume can hand the same source to prepare
            // again after onPause stops the player.
            videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(vidUri);
            exoPlayer = ExoPlayerFactory.newSimpleInstance(newppdkks.this, trackSelector);
            // Maps the stored choice to a speed factor: "1" to 0.1, "2" to 0.5, "3" (the fallback)
            // to 1.0, "4" to 2.0, "5" to 3.0. For example, "4" builds PlaybackParameters(2.0f), so
            // a 60 s clip plays in 30 s; any other string sets nothing and leaves the player at
            // its default parameters.
            String speed = PreferenceManager.getDefaultSharedPreferences(this).getString("playbackspeed", "3");
            if(speed.equals("1")) {
                PlaybackParameters pb = new PlaybackParameters(0.1f);
                exoPlayer.setPlaybackParameters(pb);
            }else if(speed.equals("2")) {
                PlaybackParameters pb = new PlaybackParameters(0.5f);
                exoPlayer.setPlaybackParameters(pb);
            }
            else if(speed.equals("3")) {
                PlaybackParameters pb = new PlaybackParameters(1.0f);
                exoPlayer.setPlaybackParameters(pb);
            }else if(speed.equals("4")) {
                PlaybackParameters pb = new PlaybackParameters(2.0f);
                exoPlayer.setPlaybackParameters(pb);
            }else if(speed.equals("5")) {
                PlaybackParameters pb = new PlaybackParameters(3.0f);
                exoPlayer.setPlaybackParameters(pb);
            }
            // prepare starts loading, but play-when-ready is still false, so the player buffers
            // without playing until a posted task or the media session turns it on.
            exoPlayer.prepare(videoSource);
            exoPlayerView.setPlayer(exoPlayer);

            // A missing "scalesize" key counts as true and keeps the view's resize mode; false
            // switches to ZOOM, which fills the view and crops whatever overflows the aspect
            // ratio.
            boolean keepRatio = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("scalesize",true);
            if (!keepRatio)
            {
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

            }


            // Chooses the delay before playback starts: "1" (the fallback) is 2000 ms, then 5000,
            // 10000, 15000, 30000, 60000, 100000, 250000, 400000, 650000, and "11" is 1000000 ms,
            // about 16.7 minutes. For example, "5" posts PrebufferPlayTask4 to run after 30 s; any
            // other string posts nothing, and nothing here sets play-when-ready.
            String prebuffer = PreferenceManager.getDefaultSharedPreferences(this).getString("prebuffer", "1");
            if(prebuffer.equals("1")) {
                // A Handler built with no looper argument binds to the calling thread's looper,
                // here the main thread, so the task touches the player on the same thread that
                // created it.
                new Handler().postDelayed(new PrebufferPlayTask0(), 2000L);
            }else  if(prebuffer.equals("2")) {
                new Handler().postDelayed(new PrebufferPlayTask1(), 5000L);
            }else  if(prebuffer.equals("3")) {
                new Handler().postDelayed(new PrebufferPlayTask2(), 10000L);
            }else  if(prebuffer.equals("4")) {
                new Handler().postDelayed(new PrebufferPlayTask3(), 15000L);
            }else  if(prebuffer.equals("5")) {
                new Handler().postDelayed(new PrebufferPlayTask4(), 30000L);
            }else  if(prebuffer.equals("6")) {
                new Handler().postDelayed(new PrebufferPlayTask5(), 60000L);
            }else  if(prebuffer.equals("7")) {
                new Handler().postDelayed(new PrebufferPlayTask6(), 100000L);
            }else  if(prebuffer.equals("8")) {
                new Handler().postDelayed(new PrebufferPlayTask7(), 250000L);
            }else  if(prebuffer.equals("9")) {
                new Handler().postDelayed(new PrebufferPlayTask8(), 400000L);
            }else  if(prebuffer.equals("10")) {
                new Handler().postDelayed(new PrebufferPlayTask9(), 650000L);
            }else  if(prebuffer.equals("11")) {
                new Handler().postDelayed(new PrebufferPlayTask10(), 1000000L);
            }

        }

        Uri mp4Uri = Uri.parse(getIntent().getStringExtra(Title));

        // This is a separate if rather than an else, but no string can end in both "m3u8" and
        // "mp4", so at most one of the two suffix blocks runs.
        if (vidAddress1.endsWith("mp4")) {

            Toast.makeText(newppdkks.this, "MP4 File", Toast.LENGTH_LONG).show();

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

            TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

            TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // Produces DataSource instances through which media data is loaded.
            String userAgent = Util.getUserAgent(newppdkks.this, "User Agent");
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 12000, true);

            // Progressive files go through the extractor source instead of the HLS one; apart from
            // this line and the toast text, the block repeats the HLS setup.
            videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(vidUri);
            exoPlayer = ExoPlayerFactory.newSimpleInstance(newppdkks.this, trackSelector);
            String speed = PreferenceManager.getDefaultSharedPreferences(this).getString("playbackspeed", "3");
            if(speed.equals("1")) {
                PlaybackParameters pb = new PlaybackParameters(0.1f);
                exoPlayer.setPlaybackParameters(pb);
            }else if(speed.equals("2")) {
                PlaybackParameters pb = new PlaybackParameters(0.5f);
                exoPlayer.setPlaybackParameters(pb);
            }
            else if(speed.equals("3")) {
                PlaybackParameters pb = new PlaybackParameters(1.0f);
                exoPlayer.setPlaybackParameters(pb);
            }else if(speed.equals("4")) {
                PlaybackParameters pb = new PlaybackParameters(2.0f);
                exoPlayer.setPlaybackParameters(pb);
            }else if(speed.equals("5")) {
                PlaybackParameters pb = new PlaybackParameters(3.0f);
                exoPlayer.setPlaybackParameters(pb);
            }
            exoPlayer.prepare(videoSource);
            exoPlayerView.setPlayer(exoPlayer);

            // Because readAgain is false, this second call does not overwrite anything the first
            // call or the user already stored.
            PreferenceManager.setDefaultValues(this,R.xml.settings,false);

            boolean keepRatio = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("scalesize",true);
            if (!keepRatio)
            {
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

            }

            // Same delay table as the HLS block, but each delay posts one of PrebufferPlayTask11
            // to PrebufferPlayTask21.
            String prebuffer = PreferenceManager.getDefaultSharedPreferences(this).getString("prebuffer", "1");
            if(prebuffer.equals("1")) {
                new Handler().postDelayed(new PrebufferPlayTask11(), 2000L);
            }else  if(prebuffer.equals("2")) {
                new Handler().postDelayed(new PrebufferPlayTask12(), 5000L);
            }else  if(prebuffer.equals("3")) {
                new Handler().postDelayed(new PrebufferPlayTask13(), 10000L);
            }else  if(prebuffer.equals("4")) {
                new Handler().postDelayed(new PrebufferPlayTask14(), 15000L);
            }else  if(prebuffer.equals("5")) {
                new Handler().postDelayed(new PrebufferPlayTask15(), 30000L);
            }else  if(prebuffer.equals("6")) {
                new Handler().postDelayed(new PrebufferPlayTask16(), 60000L);
            }else  if(prebuffer.equals("7")) {
                new Handler().postDelayed(new PrebufferPlayTask17(), 100000L);
            }else  if(prebuffer.equals("8")) {
                new Handler().postDelayed(new PrebufferPlayTask18(), 250000L);
            }else  if(prebuffer.equals("9")) {
                new Handler().postDelayed(new PrebufferPlayTask19(), 400000L);
            }else  if(prebuffer.equals("10")) {
                new Handler().postDelayed(new PrebufferPlayTask20(), 650000L);
            }else  if(prebuffer.equals("11")) {
                new Handler().postDelayed(new PrebufferPlayTask21(), 1000000L);
            }
        }

        Uri cdnUri = Uri.parse(getIntent().getStringExtra(Title));

        // Matches "cdn" anywhere in the address, host or path, and plays it with the same
        // progressive extractor as the mp4 block, unless a block above made the player.
        if (exoPlayer == null && vidAddress1.contains("cdn")) {

            // The toast says "MP4 File" here too, since this branch also uses the progressive
            // extractor.
            Toast.makeText(newppdkks.this, "MP4 File", Toast.LENGTH_LONG).show();

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

            TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

            TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // Produces DataSource instances through which media data is loaded.
            String userAgent = Util.getUserAgent(newppdkks.this, "User Agent");
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 12000, true);

            videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(vidUri);
            // The exoPlayer == null test in the condition guarantees this assignment never
            // replaces a player that one of the suffix blocks built.
            exoPlayer = ExoPlayerFactory.newSimpleInstance(newppdkks.this, trackSelector);
            String speed = PreferenceManager.getDefaultSharedPreferences(this).getString("playbackspeed", "3");
            if(speed.equals("1")) {
                PlaybackParameters pb = new PlaybackParameters(0.1f);
                exoPlayer.setPlaybackParameters(pb);
            }else if(speed.equals("2")) {
                PlaybackParameters pb = new PlaybackParameters(0.5f);
                exoPlayer.setPlaybackParameters(pb);
            }
            else if(speed.equals("3")) {
                PlaybackParameters pb = new PlaybackParameters(1.0f);
                exoPlayer.setPlaybackParameters(pb);
            }else if(speed.equals("4")) {
                PlaybackParameters pb = new PlaybackParameters(2.0f);
                exoPlayer.setPlaybackParameters(pb);
            }else if(speed.equals("5")) {
                PlaybackParameters pb = new PlaybackParameters(3.0f);
                exoPlayer.setPlaybackParameters(pb);
            }
            exoPlayer.prepare(videoSource);
            exoPlayerView.setPlayer(exoPlayer);

            boolean keepRatio = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("scalesize",true);
            if (!keepRatio)
            {
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

            }

            // Same delay table again, posting one of PrebufferPlayTask22 to PrebufferPlayTask32.
            String prebuffer = PreferenceManager.getDefaultSharedPreferences(this).getString("prebuffer", "1");
            if(prebuffer.equals("1")) {
                new Handler().postDelayed(new PrebufferPlayTask22(), 2000L);
            }else  if(prebuffer.equals("2")) {
                new Handler().postDelayed(new PrebufferPlayTask23(), 5000L);
            }else  if(prebuffer.equals("3")) {
                new Handler().postDelayed(new PrebufferPlayTask24(), 10000L);
            }else  if(prebuffer.equals("4")) {
                new Handler().postDelayed(new PrebufferPlayTask25(), 15000L);
            }else  if(prebuffer.equals("5")) {
                new Handler().postDelayed(new PrebufferPlayTask26(), 30000L);
            }else  if(prebuffer.equals("6")) {
                new Handler().postDelayed(new PrebufferPlayTask27(), 60000L);
            }else  if(prebuffer.equals("7")) {
                new Handler().postDelayed(new PrebufferPlayTask28(), 100000L);
            }else  if(prebuffer.equals("8")) {
                new Handler().postDelayed(new PrebufferPlayTask29(), 250000L);
            }else  if(prebuffer.equals("9")) {
                new Handler().postDelayed(new PrebufferPlayTask30(), 400000L);
            }else  if(prebuffer.equals("10")) {
                new Handler().postDelayed(new PrebufferPlayTask31(), 650000L);
            }else  if(prebuffer.equals("11")) {
                new Handler().postDelayed(new PrebufferPlayTask32(), 1000000L);
            }
        }

        // Media buttons and other controllers reach the player through this session.
        mediaSession = new MediaSessionCompat(this, "newppdkks");
        // The callback is attached before setActive, so the first command delivered to an active
        // session already has a handler.
        mediaSession.setCallback(new MySessionCallback());
        mediaSession.setActive(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null when the address matched no block, in which case there is nothing to stop or
        // remember.
        if(exoPlayer != null){
            // stop moves the player to the idle state, which is the state onResume tests for
            // before preparing again.
            exoPlayer.stop();
            // The position is read after stop and kept in milliseconds for onResume to seek to.
            mLastPosition=exoPlayer.getCurrentPosition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause stopped the player, so it takes its source again before seeking back.
        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            exoPlayer.prepare(videoSource);
        }
        // Zero means either no pause has been recorded (the field's default on a fresh instance)
        // or the pause happened at the very start; either way, the seek is skipped and playback
        // stays where prepare put it.
        if(mLastPosition!=0){
            if (exoPlayer != null) {
                exoPlayer.seekTo(mLastPosition);
            }
        }
    }

    /**
     * Written only by onPause and read only by onResume.
     */
    private long mLastPosition;
    /**
     * Set by whichever onCreate block built the player; stays null when no block matched.
     */
    private MediaSource videoSource;

    //Restart this activity and open the settings screen
    public void Settings(View view)
    {
        //Finish The Current Activity
        finish();
        //Remove Activity Transition Effect
        overridePendingTransition(0,0);
        //Restart The Current Activity
        startActivity(getIntent());
        //Remove Activity Transition Effect
        overridePendingTransition(0,0);

        // Settings opens on top of the freshly started copy of this activity, so leaving settings
        // lands on an instance whose onCreate reads the changed preferences.
        Intent intent = new Intent(this, Settings.class);
        startActivity(intent);


    }

    /**
     * Each task in this group of eleven (0 to 10) belongs to one HLS delay choice; its only action
     * is to set play-when-ready on the shared player, which then plays as soon as enough is
     * buffered.
     */
    class PrebufferPlayTask0 implements Runnable
    {
        public void run()
        {
            // exoPlayer was assigned before the task was posted, so it is non-null here; it runs
            // on the main thread after the delay.
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask1 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask2 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask3 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask4 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask5 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask6 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask7 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask8 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask9 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask10 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Tasks 11 to 21 do the same for the mp4 block's delay choices, one class per delay.
     */
    class PrebufferPlayTask11 implements Runnable
    {
        public void run()
        {
            // Starts the progressive player the mp4 block prepared.
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask12 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask13 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask14 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask15 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask16 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask17 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask18 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask19 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask20 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask21 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Tasks 22 to 32 do the same for the "cdn" block's delay choices.
     */
    class PrebufferPlayTask22 implements Runnable
    {
        public void run()
        {
            // Starts the player the "cdn" block prepared.
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask23 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask24 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask25 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask26 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask27 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask28 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask29 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask30 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask31 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }
    class PrebufferPlayTask32 implements Runnable
    {
        public void run()
        {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * This is public void with one View parameter, the signature an android:onClick attribute
     * requires. Finishing leads to onPause and onDestroy, which stop and release the player.
     */
    public void Stop(View view)
    {
        // Ends the activity, and the lifecycle methods below then stop and release the player.
        finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Null when the address matched none of the three blocks in onCreate.
        if (exoPlayer != null) {
            // Frees the player's decoders and loading threads once the activity is done; onResume
            // prepares the stopped player again until then.
            exoPlayer.release();
        }

    }

    /**
     * Handles transport controls sent to the session created in onCreate; each handler uses
     * exoPlayer directly, without the null test the lifecycle methods make.
     */
    private class MySessionCallback extends MediaSessionCompat.Callback
    {
        @Override
        public void onPlay()
        {
            // Resumes from the current buffer and position without preparing again, so it can also
            // start a player whose delayed task has not yet run.
            exoPlayer.setPlayWhenReady(true);
        }

        @Override
        public void onPause()
        {
            // Unlike the activity's onPause, this keeps the loaded media and position and only
            // halts playback.
            exoPlayer.setPlayWhenReady(false);
        }

        @Override
        public void onSkipToPrevious() {
            // Seeks to 0 ms, restarting the current item, while play-when-ready keeps whatever
            // value it had.
            exoPlayer.seekTo(0);
        }
    }


}

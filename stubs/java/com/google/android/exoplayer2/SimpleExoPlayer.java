/*
 * Stand-in for ExoPlayer 2.x at the API the in-app player (newppdkks) calls: the served releases
 * lack it. It decodes and renders nothing; it keeps what the player is told so that its job can be
 * followed.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Keeps the prepared source, playWhenReady, the speed and the position. The position moves only
 * by seekTo; stop keeps it, release forgets it along with the source.
 */
public class SimpleExoPlayer implements Player {
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private long position;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public int getPlaybackState() {
        // Ready at once, unlike ExoPlayer, which buffers after prepare.
        return mediaSource == null ? STATE_IDLE : STATE_READY;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void seekTo(long positionMs) {
        // The position never moves otherwise, unlike ExoPlayer, where it advances during playback.
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    /**
     * Stops playback; the source must be prepared again to play, and the position stays.
     */
    public void stop() {
        mediaSource = null;
    }

    public void release() {
        stop();
        position = 0;
    }
}

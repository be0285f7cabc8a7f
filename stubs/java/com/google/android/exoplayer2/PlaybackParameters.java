/*
 * Stand-in for ExoPlayer 2.x at the API the in-app player (newppdkks) calls: the served releases
 * lack it. It decodes and renders nothing; it keeps what the player is told so that its job can be
 * followed.
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;

    public PlaybackParameters(float speed) {
        // No check on speed, unlike ExoPlayer, which rejects a speed not above zero.
        this.speed = speed;
    }
}

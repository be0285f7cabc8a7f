/*
 * Stand-in for ExoPlayer 2.x at the API the in-app player (newppdkks) calls: the served releases
 * lack it. It decodes and renders nothing; it keeps what the player is told so that its job can be
 * followed.
 */
package com.google.android.exoplayer2;

/**
 * The playback states: idle before a source is prepared and after stop, ready while one is held.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
}

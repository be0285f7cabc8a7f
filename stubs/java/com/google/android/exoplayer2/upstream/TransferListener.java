/*
 * Stand-in for ExoPlayer 2.x at the API the in-app player (newppdkks) calls: the served releases
 * lack it. It decodes and renders nothing; it keeps what the player is told so that its job can be
 * followed.
 */
package com.google.android.exoplayer2.upstream;

/**
 * No callbacks, unlike ExoPlayer's.
 */
public interface TransferListener {
}

/*
 * Stand-in for ExoPlayer 2.x at the API the in-app player (newppdkks) calls: the served releases
 * lack it. It decodes and renders nothing; it keeps what the player is told so that its job can be
 * followed.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * An HLS stream (an m3u8 playlist).
 */
public final class HlsMediaSource implements MediaSource {
    private final Uri uri;

    HlsMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        /**
         * The data source factory is ignored here; in ExoPlayer the factory loads the playlist and
         * segments.
         */
        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}

/*
 * Stand-in for ExoPlayer 2.x at the API the in-app player (newppdkks) calls: the served releases
 * lack it. It decodes and renders nothing; it keeps what the player is told so that its job can be
 * followed.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * A progressive stream (mp4 and the like).
 */
public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        /**
         * Ignores the data source factory, unlike ExoPlayer, which loads through it.
         */
        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}

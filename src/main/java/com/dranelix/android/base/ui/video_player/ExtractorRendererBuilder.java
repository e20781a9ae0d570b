/*
 * Holds a context, a user agent and a URI, and builds a progressive media source for that URI on
 * request. MediaPlayer builds its player from this context and calls buildMediaSource on each
 * prepare.
 */
package com.dranelix.android.base.ui.video_player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Plays a single media file (MP4 and the other containers the extractors read) from its URI.
 */
public class ExtractorRendererBuilder implements MediaPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public MediaSource buildMediaSource() {
        // A new source is built on every call. The default data source factory uses the user agent
        // for HTTP requests and also reads local file and content URIs.
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, userAgent)).createMediaSource(uri);
    }
}

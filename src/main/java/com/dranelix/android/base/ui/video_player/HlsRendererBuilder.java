package com.dranelix.android.base.ui.video_player;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Plays an HLS stream from its playlist URL. ExoPlayer builds HLS sources only with its HLS module
 * on the class path; without it the source cannot be built and the player reports the error.
 */
public class HlsRendererBuilder implements MediaPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public MediaSource buildMediaSource() {
        MediaItem mediaItem = new MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build();
        return new DefaultMediaSourceFactory(new DefaultDataSourceFactory(context, userAgent)).createMediaSource(mediaItem);
    }
}

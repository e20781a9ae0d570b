/*
 * Binds the player screen's layout to typed final fields, so callers reach the video frame,
 * surface view, shutter, subtitles and progress bar without repeated lookups. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up each required child in a
 * fixed order, casts the root to FrameLayout and passes everything to the private constructor. The
 * binding only holds references and does not own, detach or release any view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.dranelix.android.base.R;

public final class ActivityPlayerBinding implements ViewBinding {
    /**
     * Holds the same object as the public root field, because bind passes the cast root view for
     * both.
     */
    private final FrameLayout rootView;

    public final ProgressBar mediaPlayerProgressBar;

    public final FrameLayout root;

    public final View shutter;

    public final SubtitleLayout subtitles;

    public final SurfaceView surfaceView;

    public final AspectRatioFrameLayout videoFrame;

    private ActivityPlayerBinding(FrameLayout rootView, ProgressBar mediaPlayerProgressBar, FrameLayout root,
                                  View shutter, SubtitleLayout subtitles, SurfaceView surfaceView,
                                  AspectRatioFrameLayout videoFrame) {
        this.rootView = rootView;
        this.mediaPlayerProgressBar = mediaPlayerProgressBar;
        this.root = root;
        this.shutter = shutter;
        this.subtitles = subtitles;
        this.surfaceView = surfaceView;
        this.videoFrame = videoFrame;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the view that was passed to bind, whether it came from inflate or from an
        // existing tree.
        return rootView;
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container, and the caller must place it, for example with
        // setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params, and attachment
        // is always false here so the view is added at most once, by the step below. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayerBinding bind(View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the first missing
        // view in this order. For example, if the progress bar is present but the shutter is
        // absent, the block exits with id equal to R.id.shutter and the later lookups never run.
        missingId: {
            id = R.id.media_player_progress_bar;
            ProgressBar mediaPlayerProgressBar = rootView.findViewById(id);
            if (mediaPlayerProgressBar == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here rather than the
            // missing-view error.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.shutter;
            View shutter = rootView.findViewById(id);
            if (shutter == null) {
                break missingId;
            }

            id = R.id.subtitles;
            SubtitleLayout subtitles = rootView.findViewById(id);
            if (subtitles == null) {
                break missingId;
            }

            id = R.id.surface_view;
            SurfaceView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.video_frame;
            AspectRatioFrameLayout videoFrame = rootView.findViewById(id);
            if (videoFrame == null) {
                break missingId;
            }

            return new ActivityPlayerBinding((FrameLayout) rootView, mediaPlayerProgressBar, root,
                    shutter, subtitles, surfaceView, videoFrame);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // so the exception message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

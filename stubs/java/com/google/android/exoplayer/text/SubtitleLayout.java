package com.google.android.exoplayer.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.List;

/**
 * Stand-in for ExoPlayer 1's SubtitleLayout (ExoPlayer 1 is not served): it holds an ExoPlayer 2
 * SubtitleView, which draws the cues, in the style and text size it is given.
 */
public class SubtitleLayout extends FrameLayout {

    private final SubtitleView subtitleView;

    public SubtitleLayout(Context context) {
        this(context, null);
    }

    public SubtitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitleView = new SubtitleView(context);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCues(List<Cue> cues) {
        subtitleView.setCues(cues);
    }

    public void setStyle(CaptionStyleCompat style) {
        subtitleView.setStyle(style);
    }

    public void setFractionalTextSize(float fractionOfHeight) {
        subtitleView.setFractionalTextSize(fractionOfHeight);
    }
}

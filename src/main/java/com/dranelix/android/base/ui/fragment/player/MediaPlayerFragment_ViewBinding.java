/*
 * Binds the root, shutter, video frame, surface, subtitle and progress bar views of the player
 * layout to the fragment's fields, and nulls every one of them on unbind. The first unbind clears
 * target, so a second call throws instead of touching the fragment again.
 */
package com.dranelix.android.base.ui.fragment.player;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.dranelix.android.base.R;

public class MediaPlayerFragment_ViewBinding implements Unbinder {
  private MediaPlayerFragment target;

  public MediaPlayerFragment_ViewBinding(MediaPlayerFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.shutterView = Utils.findRequiredView(source, R.id.shutter, "field 'shutterView'");
    // The typed lookup fails when the view exists but is not of the given class, so a change to
    // the video frame's type in the layout shows up at bind time.
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", AspectRatioFrameLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.subtitleLayout = Utils.findRequiredViewAsType(source, R.id.subtitles, "field 'subtitleLayout'", SubtitleLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.media_player_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MediaPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.shutterView = null;
    target.videoFrame = null;
    target.surfaceView = null;
    target.subtitleLayout = null;
    target.progressBar = null;
  }
}

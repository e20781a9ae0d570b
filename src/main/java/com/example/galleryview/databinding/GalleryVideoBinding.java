/*
 * Inflates or wraps a video page layout. It holds the player, the loading-dots image, the
 * placeholder image and a nested binding for the included error view. bind looks the views up in a
 * fixed order: error view, player, loading dots, placeholder. It sets id before each lookup. When
 * a lookup returns null, the nested ifs fall through to the end, and the exception names the first
 * view that is missing.
 */
package com.example.galleryview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.apps.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding for R.layout.gallery__video: the player, the placeholder image, the loading dots and
 * the error view of a gallery video page.
 */
public final class GalleryVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalleryErrorViewBinding errorView;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ImageView videoViewLoadingDots;

  @NonNull
  public final ImageView videoViewPlaceholder;

  private GalleryVideoBinding(@NonNull FrameLayout rootView, @NonNull GalleryErrorViewBinding errorView,
      @NonNull PlayerView videoView, @NonNull ImageView videoViewLoadingDots,
      @NonNull ImageView videoViewPlaceholder) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.videoView = videoView;
    this.videoViewLoadingDots = videoViewLoadingDots;
    this.videoViewPlaceholder = videoViewPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached here; a null
    // parent with attachToParent true throws below.
    View root = inflater.inflate(R.layout.gallery__video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryVideoBinding bind(@NonNull View rootView) {
    int id = R.id.errorView;
    View errorView = ViewBindings.findChildViewById(rootView, id);
    if (errorView != null) {
      // The error view is bound as its own layout, so its errorText must be present too, or that
      // bind throws first.
      GalleryErrorViewBinding binding_errorView = GalleryErrorViewBinding.bind(errorView);
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView != null) {
        id = R.id.videoViewLoadingDots;
        ImageView videoViewLoadingDots = ViewBindings.findChildViewById(rootView, id);
        if (videoViewLoadingDots != null) {
          id = R.id.videoViewPlaceholder;
          ImageView videoViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
          if (videoViewPlaceholder != null) {
            // The root must be a FrameLayout, or the cast throws.
            return new GalleryVideoBinding((FrameLayout) rootView, binding_errorView, videoView,
                videoViewLoadingDots, videoViewPlaceholder);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

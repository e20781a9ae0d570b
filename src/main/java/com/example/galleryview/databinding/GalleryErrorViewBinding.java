/*
 * Wraps an inflated error layout, holding its FrameLayout root and the TextView that shows the
 * message. bind is the only way to build it. It looks up errorText by id and throws at once,
 * naming the resource, if the layout lacks it.
 */
package com.example.galleryview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.apps.R;

/**
 * View binding for R.layout.gallery__error_view: the message a gallery page shows when its media fails.
 */
public final class GalleryErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  private GalleryErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryErrorViewBinding bind(@NonNull View rootView) {
    TextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
    if (errorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.errorText)));
    }
    // The cast expects a FrameLayout root; any other root throws ClassCastException.
    return new GalleryErrorViewBinding((FrameLayout) rootView, errorText);
  }
}

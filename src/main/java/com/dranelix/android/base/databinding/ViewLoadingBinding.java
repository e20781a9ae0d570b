/*
 * Binds the loading layout, a FrameLayout root that bind exposes both as the root and as the
 * viewLoading field. No child is looked up, so bind only checks for null and casts.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

/**
 * View binding for R.layout.view_loading: a FrameLayout root, itself the view_loading view, that
 * holds the progress indicator.
 */
public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView; both come from the root passed to bind.
   */
  @NonNull
  public final FrameLayout viewLoading;

  private ViewLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewLoading) {
    this.rootView = rootView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the FrameLayout; addView follows
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout viewLoading = (FrameLayout) rootView;
    return new ViewLoadingBinding((FrameLayout) rootView, viewLoading);
  }
}

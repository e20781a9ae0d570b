/*
 * Binds the loading dialog layout, a FrameLayout root with a single progress bar. With only one
 * required child, bind checks it inline instead of using a labeled block.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

public final class FragmentDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view exposed; it is always non-null once bind returns.
   */
  @NonNull
  public final ProgressBar fragmentDialogLoading;

  private FragmentDialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentDialogLoading) {
    this.rootView = rootView;
    this.fragmentDialogLoading = fragmentDialogLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the FrameLayout itself, which bind casts; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_dialog_loading, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoadingBinding bind(@NonNull View rootView) {
    // The single lookup needs no shared variable across steps, so the id is declared and checked
    // in place.
    int id = R.id.fragment_dialog_loading;
    ProgressBar fragmentDialogLoading = ViewBindings.findChildViewById(rootView, id);
    if (fragmentDialogLoading == null) {
      // Builds the same package:id/name message as the other bindings, ending in
      // id/fragment_dialog_loading.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentDialogLoadingBinding((FrameLayout) rootView, fragmentDialogLoading);
  }
}

/*
 * Binds the captcha dialog layout: a progress bar and a NaptchaView, both found under a
 * FrameLayout root. The two inflate methods produce the root and pass it to bind. bind looks up
 * the progress bar first and the captcha view second, and builds the binding only if both exist.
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
import com.dranelix.android.base.ui.view.NaptchaView;

/**
 * Binds fragment_dialog_naptcha: a progress bar and the captcha view under a FrameLayout root.
 */
public final class FragmentDialogNaptchaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar dialogNaptchaProgress;

  /**
   * Typed as the custom NaptchaView, so callers get its own methods without a cast.
   */
  @NonNull
  public final NaptchaView fragmentDialogNaptchaView;

  private FragmentDialogNaptchaBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar dialogNaptchaProgress, @NonNull NaptchaView fragmentDialogNaptchaView) {
    this.rootView = rootView;
    this.dialogNaptchaProgress = dialogNaptchaProgress;
    this.fragmentDialogNaptchaView = fragmentDialogNaptchaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and parent only lends layout parameters. Attaching
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_dialog_naptcha, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNaptchaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If the progress bar is missing, the message names
    // dialog_naptcha_progress and the captcha view is never searched for.
    missingId: {
      id = R.id.dialog_naptcha_progress;
      ProgressBar dialogNaptchaProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogNaptchaProgress == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_naptcha_view;
      // The generic lookup casts to NaptchaView on assignment, so a view of another type under
      // this ID throws ClassCastException.
      NaptchaView fragmentDialogNaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogNaptchaView == null) {
        break missingId;
      }

      return new FragmentDialogNaptchaBinding((FrameLayout) rootView, dialogNaptchaProgress,
          fragmentDialogNaptchaView);
    }
    // Reached only through a break, so id holds the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

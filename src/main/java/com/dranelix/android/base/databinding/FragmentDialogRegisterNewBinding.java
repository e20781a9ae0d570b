/*
 * Binds the fragment_dialog_register_new layout, whose LinearLayout root holds a plain View, a
 * NaptchaView, a progress bar, an ActionButton, a title TextView and a NestedScrollView. Callers
 * get an instance from an inflate overload or from bind on an existing tree. In both cases bind
 * performs six lookups in field order and builds the binding only when none is null. The first
 * missing id ends the search and is named in a NullPointerException.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.NaptchaView;
import com.dranelix.android.ui.view.ActionButton;

public final class FragmentDialogRegisterNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, now typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final View bottomShadow;

  public final NaptchaView fragmentRegisterNaptchaView;

  public final ProgressBar fragmentRegisterProgress;

  public final ActionButton fragmentRegisterRetryButton;

  public final TextView fragmentRegisterTitle;

  public final NestedScrollView fragmentRegisterWrapper;

  private FragmentDialogRegisterNewBinding(LinearLayout rootView, View bottomShadow,
      NaptchaView fragmentRegisterNaptchaView, ProgressBar fragmentRegisterProgress,
      ActionButton fragmentRegisterRetryButton, TextView fragmentRegisterTitle,
      NestedScrollView fragmentRegisterWrapper) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.fragmentRegisterNaptchaView = fragmentRegisterNaptchaView;
    this.fragmentRegisterProgress = fragmentRegisterProgress;
    this.fragmentRegisterRetryButton = fragmentRegisterRetryButton;
    this.fragmentRegisterTitle = fragmentRegisterTitle;
    this.fragmentRegisterWrapper = fragmentRegisterWrapper;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogRegisterNewBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentDialogRegisterNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is fixed here; calling bind directly on a tree built elsewhere assumes
    // that tree has these six ids.
    View root = inflater.inflate(R.layout.fragment_dialog_register_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogRegisterNewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup runs only if the previous one succeeded: if bottom_shadow is missing, the
    // message names it and none of the five other ids is searched.
    missingId: {
      id = R.id.bottom_shadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.fragment_register_naptcha_view;
      NaptchaView fragmentRegisterNaptchaView = rootView.findViewById(id);
      if (fragmentRegisterNaptchaView == null) {
        break missingId;
      }

      id = R.id.fragment_register_progress;
      ProgressBar fragmentRegisterProgress = rootView.findViewById(id);
      if (fragmentRegisterProgress == null) {
        break missingId;
      }

      id = R.id.fragment_register_retry_button;
      ActionButton fragmentRegisterRetryButton = rootView.findViewById(id);
      if (fragmentRegisterRetryButton == null) {
        break missingId;
      }

      id = R.id.fragment_register_title;
      TextView fragmentRegisterTitle = rootView.findViewById(id);
      if (fragmentRegisterTitle == null) {
        break missingId;
      }

      id = R.id.fragment_register_wrapper;
      NestedScrollView fragmentRegisterWrapper = rootView.findViewById(id);
      if (fragmentRegisterWrapper == null) {
        break missingId;
      }

      return new FragmentDialogRegisterNewBinding((LinearLayout) rootView, bottomShadow,
          fragmentRegisterNaptchaView, fragmentRegisterProgress, fragmentRegisterRetryButton,
          fragmentRegisterTitle, fragmentRegisterWrapper);
    }
    // Throwing here, instead of returning a partly filled binding, keeps every public field
    // non-null for callers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

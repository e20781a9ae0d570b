/*
 * Maps the fragment_dialog_register layout onto final fields. Its LinearLayout root holds two
 * plain View children, a NaptchaView, a progress bar, an ActionButton, a title and a
 * NestedScrollView. The inflate overloads create the view tree and call bind. bind resolves the
 * seven ids in a fixed order and throws a NullPointerException naming the first one that is
 * absent, so a successful return guarantees every field is non-null.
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

public final class FragmentDialogRegisterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View bottomShadow;

  public final View dialogRegisterBorderTop;

  /**
   * The custom views, NaptchaView and ActionButton, are located only by id; a view of another
   * class under that id fails at assignment with ClassCastException rather than with the
   * missing-view message.
   */
  public final NaptchaView fragmentRegisterNaptchaView;

  public final ProgressBar fragmentRegisterProgress;

  public final ActionButton fragmentRegisterRetryButton;

  public final TextView fragmentRegisterTitle;

  public final NestedScrollView fragmentRegisterWrapper;

  private FragmentDialogRegisterBinding(LinearLayout rootView, View bottomShadow,
      View dialogRegisterBorderTop, NaptchaView fragmentRegisterNaptchaView,
      ProgressBar fragmentRegisterProgress, ActionButton fragmentRegisterRetryButton,
      TextView fragmentRegisterTitle, NestedScrollView fragmentRegisterWrapper) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.dialogRegisterBorderTop = dialogRegisterBorderTop;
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

  public static FragmentDialogRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDialogRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_register, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogRegisterBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, a layout missing only fragment_register_retry_button passes four checks, breaks
    // with id set to that button's constant, and never looks up the title or the wrapper.
    missingId: {
      id = R.id.bottom_shadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.dialog_register_border_top;
      View dialogRegisterBorderTop = rootView.findViewById(id);
      if (dialogRegisterBorderTop == null) {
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

      // The root is cast only now, after every lookup; a root that is not a LinearLayout fails
      // here even when all views exist.
      return new FragmentDialogRegisterBinding((LinearLayout) rootView, bottomShadow,
          dialogRegisterBorderTop, fragmentRegisterNaptchaView, fragmentRegisterProgress,
          fragmentRegisterRetryButton, fragmentRegisterTitle, fragmentRegisterWrapper);
    }
    // Only reached through a break, so id always refers to a view that findViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

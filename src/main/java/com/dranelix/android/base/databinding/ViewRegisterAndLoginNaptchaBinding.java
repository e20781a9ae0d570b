/*
 * Binds the view_register_and_login_naptcha layout: a ConstraintLayout root with a cancel
 * ActionButton, a continue ActionButton and a NaptchaView. inflate creates the layout unattached,
 * adds it to parent when attachToParent is true, and passes the root to bind. bind checks the
 * three ids in order and returns a binding holding them, or throws NullPointerException naming the
 * first id not found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.NaptchaView;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRegisterAndLoginNaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an ActionButton from the com.dranelix.android.ui.view package; no listeners are set
   * on it here.
   */
  @NonNull
  public final ActionButton naptchaCancelButton;

  @NonNull
  public final ActionButton naptchaContinueButton;

  @NonNull
  public final NaptchaView naptchaView;

  private ViewRegisterAndLoginNaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton naptchaCancelButton, @NonNull ActionButton naptchaContinueButton,
      @NonNull NaptchaView naptchaView) {
    this.rootView = rootView;
    this.naptchaCancelButton = naptchaCancelButton;
    this.naptchaContinueButton = naptchaContinueButton;
    this.naptchaView = naptchaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterAndLoginNaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterAndLoginNaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, the view bind expects, instead of parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_register_and_login_naptcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterAndLoginNaptchaBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break leaves it on the failing entry. For
    // example, if the continue button is absent, the message names naptcha_continue_button, and
    // naptcha_view is never searched.
    missingId: {
      id = R.id.naptcha_cancel_button;
      ActionButton naptchaCancelButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (naptchaCancelButton == null) {
        break missingId;
      }

      id = R.id.naptcha_continue_button;
      ActionButton naptchaContinueButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (naptchaContinueButton == null) {
        break missingId;
      }

      id = R.id.naptcha_view;
      NaptchaView naptchaView = (NaptchaView) ViewBindings.findChildViewById(rootView, id);
      if (naptchaView == null) {
        break missingId;
      }

      return new ViewRegisterAndLoginNaptchaBinding((ConstraintLayout) rootView,
          naptchaCancelButton, naptchaContinueButton, naptchaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

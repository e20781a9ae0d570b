/*
 * Binds a LinearLayout root holding two required ActionButton children, register_button and
 * sign_in_button. Both inflate overloads end in bind, which looks up register first and sign-in
 * second, so if both are absent the exception names register_button. A returned binding always
 * holds non-null buttons.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * View binding for R.layout.view_account_sign_in_register: the sign-in and register buttons of
 * the older account header.
 */
public final class ViewAccountSignInRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton registerButton;

  @NonNull
  public final ActionButton signInButton;

  private ViewAccountSignInRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton registerButton, @NonNull ActionButton signInButton) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSignInRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSignInRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which is what bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.view_account_sign_in_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSignInRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.register_button;
      ActionButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      ActionButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ViewAccountSignInRegisterBinding((LinearLayout) rootView, registerButton, signInButton);
    }
    // Reached only by a break; id then holds the ID of the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

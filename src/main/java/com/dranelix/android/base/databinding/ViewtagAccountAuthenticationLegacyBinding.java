/*
 * Binds the older account header by combining a TextView for the environment with two nested
 * bindings, one for the sign-in/register panel and one for the sign-out panel. bind finds each
 * child by ID and hands each panel's view to that panel's own bind method. The result exposes each
 * panel as its binding object, not as a raw view. Lookups run in a fixed order, and the first
 * failure ends the method.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_account_authentication_legacy: the older account header, with
 * the environment line above the sign-in/register panel and the sign-out panel.
 */
public final class ViewtagAccountAuthenticationLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerEnvironment;

  /**
   * Callers reach the panel's inner views through this nested binding's fields, and its root
   * through getRoot().
   */
  @NonNull
  public final ViewAccountSignInRegisterBinding viewAccountSignInRegister;

  @NonNull
  public final ViewAccountSignOutBinding viewAccountSignOut;

  private ViewtagAccountAuthenticationLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerEnvironment,
      @NonNull ViewAccountSignInRegisterBinding viewAccountSignInRegister,
      @NonNull ViewAccountSignOutBinding viewAccountSignOut) {
    this.rootView = rootView;
    this.headerEnvironment = headerEnvironment;
    this.viewAccountSignInRegister = viewAccountSignInRegister;
    this.viewAccountSignOut = viewAccountSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagAccountAuthenticationLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params can be made for the root from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAccountAuthenticationLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_account_authentication_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAccountAuthenticationLegacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_environment;
      TextView headerEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (headerEnvironment == null) {
        break missingId;
      }

      id = R.id.view_account_sign_in_register;
      // The panel is fetched as a plain View because its own binding class does the typed work
      // next.
      View viewAccountSignInRegister = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountSignInRegister == null) {
        break missingId;
      }
      // This nested bind runs before the sign-out lookup. Any exception it throws passes through
      // unchanged, so its own error can be reported instead of this method's missing-ID message,
      // even when the sign-out view is also absent.
      ViewAccountSignInRegisterBinding binding_viewAccountSignInRegister = ViewAccountSignInRegisterBinding.bind(viewAccountSignInRegister);

      id = R.id.view_account_sign_out;
      View viewAccountSignOut = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountSignOut == null) {
        break missingId;
      }
      // The same applies here: failures inside the sign-out panel's bind come from that class, not
      // from the message below.
      ViewAccountSignOutBinding binding_viewAccountSignOut = ViewAccountSignOutBinding.bind(viewAccountSignOut);

      return new ViewtagAccountAuthenticationLegacyBinding((LinearLayout) rootView, headerEnvironment,
          binding_viewAccountSignInRegister, binding_viewAccountSignOut);
    }
    // This is reached only when one of the three direct lookups returned null, and id names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

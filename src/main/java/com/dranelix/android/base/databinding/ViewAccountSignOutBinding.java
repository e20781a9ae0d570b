/*
 * Binds a LinearLayout root with two required TextViews, sign_out and welcome_message. Inflation
 * always goes through bind, which fetches sign_out first and welcome_message second and throws a
 * NullPointerException carrying the full resource name of the first one missing.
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
 * View binding for R.layout.view_account_sign_out: the welcome line and the sign-out link of the
 * older account header.
 */
public final class ViewAccountSignOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TextView welcomeMessage;

  private ViewAccountSignOutBinding(@NonNull LinearLayout rootView, @NonNull TextView signOut,
      @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.signOut = signOut;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root; when attachToParent is true the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_account_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSignOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id changes before each lookup, so after a break it still identifies the missing view; e.g.
      // a layout lacking only welcome_message throws with that name.
      id = R.id.sign_out;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      return new ViewAccountSignOutBinding((LinearLayout) rootView, signOut, welcomeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the viewtag_account_authentication layout and exposes eight children of its root
 * ConstraintLayout as final fields: two TextViews, a FrameLayout, two ImageViews, two
 * ActionButtons and a nested ConstraintLayout. The inflate overloads inflate the layout and pass
 * its root to bind, and bind alone serves a view that already exists. bind resolves the children
 * one by one and either returns a complete binding or throws, naming the first child it could not
 * find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagAccountAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerEnvironment;

  @NonNull
  public final FrameLayout headerImageClick;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final ActionButton registerButton;

  @NonNull
  public final ActionButton signInButton;

  @NonNull
  public final ImageView userBadge;

  /**
   * Found by id beneath the root and held apart from the private rootView, even though both are
   * ConstraintLayouts; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout viewAccountSignInRegister;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * Private, so bind is the only way to build an instance and each public field is non-null from
   * the start.
   */
  private ViewtagAccountAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerEnvironment, @NonNull FrameLayout headerImageClick,
      @NonNull ImageView headerImageView, @NonNull ActionButton registerButton,
      @NonNull ActionButton signInButton, @NonNull ImageView userBadge,
      @NonNull ConstraintLayout viewAccountSignInRegister, @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.headerEnvironment = headerEnvironment;
    this.headerImageClick = headerImageClick;
    this.headerImageView = headerImageView;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
    this.userBadge = userBadge;
    this.viewAccountSignInRegister = viewAccountSignInRegister;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagAccountAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAccountAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. Attaching is done by addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.viewtag_account_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAccountAuthenticationBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.header_environment;
      TextView headerEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (headerEnvironment == null) {
        break missingId;
      }

      id = R.id.header_image_click;
      FrameLayout headerImageClick = ViewBindings.findChildViewById(rootView, id);
      if (headerImageClick == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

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

      id = R.id.user_badge;
      ImageView userBadge = ViewBindings.findChildViewById(rootView, id);
      if (userBadge == null) {
        break missingId;
      }

      id = R.id.view_account_sign_in_register;
      ConstraintLayout viewAccountSignInRegister = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountSignInRegister == null) {
        break missingId;
      }

      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, and it runs only after
      // all eight lookups succeed.
      return new ViewtagAccountAuthenticationBinding((ConstraintLayout) rootView, headerEnvironment,
          headerImageClick, headerImageView, registerButton, signInButton, userBadge,
          viewAccountSignInRegister, welcomeMessage);
    }
    // getResourceName gives the full resource name for the message. For example, if sign_in_button
    // and user_badge are both missing, the message ends in id/sign_in_button because that one is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

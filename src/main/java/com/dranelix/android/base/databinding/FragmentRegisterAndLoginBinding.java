/*
 * Binds the register and login layout, in which the recycler view and the error view are required,
 * while the background image and the loading view may be absent and are then left null. The
 * inflate overloads feed the inflated root into bind, which fills the fields and throws on the
 * first missing required child. The root is kept as a plain View and is also exposed as
 * registerAndLoginRoot.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterAndLoginBinding implements ViewBinding {
  private final View rootView;

  /**
   * Null when the layout has no register_and_login_background view, because bind never checks it.
   */
  public final ImageView registerAndLoginBackground;

  public final RecyclerView registerAndLoginRecyclerView;

  /**
   * Same object as rootView: bind passes rootView for both arguments.
   */
  public final View registerAndLoginRoot;

  public final ViewErrorBinding viewError;

  /**
   * Null whenever no view_loading child exists; callers must check before use.
   */
  public final ViewLoadingBinding viewLoading;

  private FragmentRegisterAndLoginBinding(View rootView, ImageView registerAndLoginBackground,
      RecyclerView registerAndLoginRecyclerView, View registerAndLoginRoot,
      ViewErrorBinding viewError, ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.registerAndLoginBackground = registerAndLoginBackground;
    this.registerAndLoginRecyclerView = registerAndLoginRecyclerView;
    this.registerAndLoginRoot = registerAndLoginRoot;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentRegisterAndLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegisterAndLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout root, not parent, comes back because attachToRoot is false; the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_and_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegisterAndLoginBinding bind(View rootView) {
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants
      ImageView registerAndLoginBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_and_login_background);

      // id is assigned only before required lookups, so the error message always names a required
      // view and never an optional one.
      id = R.id.register_and_login_recycler_view;
      RecyclerView registerAndLoginRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (registerAndLoginRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The included error layout is bound through ViewErrorBinding.bind, so its own checks run at
      // this point.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      View viewLoading = ViewBindings.findChildViewById(rootView, R.id.view_loading);
      ViewLoadingBinding binding_viewLoading;
      if (viewLoading != null) {
        binding_viewLoading = ViewLoadingBinding.bind(viewLoading);
      } else {
        binding_viewLoading = null;
      }

      // rootView is not cast, so a root of any View type is accepted.
      return new FragmentRegisterAndLoginBinding(rootView, registerAndLoginBackground,
          registerAndLoginRecyclerView, rootView, binding_viewError, binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

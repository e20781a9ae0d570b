/*
 * Binds the sign-in and registration layout, whose root ScrollView holds two included form parts
 * plus included error and loading views. bind finds the four includes by id and wraps each in its
 * own binding. The root itself is exposed twice, as rootView through getRoot and as
 * rootScrollView. A missing include stops bind with a NullPointerException naming its id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_register_and_login_new: the sign-in and registration form in a scroll view, with the captcha step.
 */
public final class FragmentRegisterAndLoginNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ViewRegisterAndLoginNaptchaBinding naptchaWrapper;

  @NonNull
  public final ViewRegisterAndLoginBinding registerLoginWrapper;

  /**
   * The same object as rootView, cast from the root rather than found by id.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final ViewErrorBinding viewError;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  private FragmentRegisterAndLoginNewBinding(@NonNull ScrollView rootView, @NonNull ViewRegisterAndLoginNaptchaBinding naptchaWrapper, @NonNull ViewRegisterAndLoginBinding registerLoginWrapper, @NonNull ScrollView rootScrollView, @NonNull ViewErrorBinding viewError, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.naptchaWrapper = naptchaWrapper;
    this.registerLoginWrapper = registerLoginWrapper;
    this.rootScrollView = rootScrollView;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterAndLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterAndLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_register_and_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterAndLoginNewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: naptcha_wrapper, register_login_wrapper, view_error, view_loading. id
    // always holds the one being looked up, so a break names the first that is absent.
    missingId: {
      id = R.id.naptcha_wrapper;
      View naptchaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (naptchaWrapper == null) {
        break missingId;
      }
      ViewRegisterAndLoginNaptchaBinding binding_naptchaWrapper = ViewRegisterAndLoginNaptchaBinding.bind(naptchaWrapper);

      id = R.id.register_login_wrapper;
      View registerLoginWrapper = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginWrapper == null) {
        break missingId;
      }
      ViewRegisterAndLoginBinding binding_registerLoginWrapper = ViewRegisterAndLoginBinding.bind(registerLoginWrapper);

      // This field gets no lookup or null check, and id is left unchanged, since it is the root; a
      // root that is not a ScrollView throws ClassCastException here, after the two form includes
      // have been bound.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      return new FragmentRegisterAndLoginNewBinding((ScrollView) rootView, binding_naptchaWrapper, binding_registerLoginWrapper, rootScrollView, binding_viewError, binding_viewLoading);
    }
    // Reached only by a break; the root cast step cannot break, so the name always comes from one
    // of the four include ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

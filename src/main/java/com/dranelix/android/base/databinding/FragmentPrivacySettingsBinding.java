/*
 * Binds the privacy settings layout, whose root is a LinearLayout, to typed fields for its list,
 * the root itself and an embedded error view. bind looks up the list first and then the error
 * view, wrapping the error view in its own binding. It throws a NullPointerException naming the
 * first id not found. The inflate overloads only build the tree and delegate to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPrivacySettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView fragmentPrivacySettingsRecyclerView;

  /**
   * The same object as the root view. It is taken by casting the root, not by an id lookup.
   */
  public final LinearLayout fragmentPrivacySettingsWrapper;

  /**
   * Holds the binding of the embedded error view, not the raw view.
   */
  public final ViewErrorBinding viewError;

  private FragmentPrivacySettingsBinding(LinearLayout rootView,
      RecyclerView fragmentPrivacySettingsRecyclerView,
      LinearLayout fragmentPrivacySettingsWrapper, ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.fragmentPrivacySettingsRecyclerView = fragmentPrivacySettingsRecyclerView;
    this.fragmentPrivacySettingsWrapper = fragmentPrivacySettingsWrapper;
    this.viewError = viewError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPrivacySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPrivacySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here. The explicit addView below
    // keeps the value passed to bind as the layout's own root.
    View root = inflater.inflate(R.layout.fragment_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPrivacySettingsBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fragment_privacy_settings_recycler_view;
      RecyclerView fragmentPrivacySettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPrivacySettingsRecyclerView == null) {
        break missingId;
      }

      // The wrapper is the root itself, so no id is recorded for it and it can never be the view
      // reported as missing. A root that is not a LinearLayout throws ClassCastException here,
      // before the error view is checked.
      LinearLayout fragmentPrivacySettingsWrapper = (LinearLayout) rootView;

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      ViewErrorBinding viewError_ = ViewErrorBinding.bind(viewError);

      return new FragmentPrivacySettingsBinding((LinearLayout) rootView,
          fragmentPrivacySettingsRecyclerView, fragmentPrivacySettingsWrapper, viewError_);
    }
    // id holds the last id assigned before the break, which is either the list's id or the error
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

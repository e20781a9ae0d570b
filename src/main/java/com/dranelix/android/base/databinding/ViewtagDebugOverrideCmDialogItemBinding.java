/*
 * Holds typed references to the two children of one inflated row layout: a text label and an
 * image. Both inflate overloads build the view tree and pass it to bind. bind looks up each child
 * by id and calls the private constructor only after every lookup succeeds, so every instance
 * holds non-null views. A missing child ends in an exception that names that child's resource
 * instead of returning an object.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagDebugOverrideCmDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageKey;

  @NonNull
  public final ImageView pageSelected;

  private ViewtagDebugOverrideCmDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pageKey, @NonNull ImageView pageSelected) {
    this.rootView = rootView;
    this.pageKey = pageKey;
    this.pageSelected = pageSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDebugOverrideCmDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDebugOverrideCmDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets parent supply the root's layout parameters
    // while attaching stays optional. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_debug_override_cm_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDebugOverrideCmDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup just tried, so breaking out reports the first missing child in lookup
    // order.
    missingId: {
      id = R.id.page_key;
      TextView pageKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageKey == null) {
        break missingId;
      }

      id = R.id.page_selected;
      ImageView pageSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageSelected == null) {
        break missingId;
      }

      return new ViewtagDebugOverrideCmDialogItemBinding((LinearLayout) rootView, pageKey,
          pageSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

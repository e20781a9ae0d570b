/*
 * Inflates the view_fab layout and keeps typed references to its floating action button, the
 * button's icon and the reveal layout at its root. Both inflate methods build the tree and pass it
 * to bind, and bind can also be called on a tree that is already inflated. bind looks up each
 * required child in turn and stops at the first one it cannot find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.circularreveal.widget.RevealLinearLayout;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;

public final class ViewFabBinding implements ViewBinding {
  @NonNull
  private final RevealLinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final RevealLinearLayout fabWrapper;

  private ViewFabBinding(@NonNull RevealLinearLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull ImageView fabIcon, @NonNull RevealLinearLayout fabWrapper) {
    this.rootView = rootView;
    this.fab = fab;
    this.fabIcon = fabIcon;
    this.fabWrapper = fabWrapper;
  }

  @Override
  @NonNull
  public RevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for it. Attachment
    // stays false here and is done by hand below, so the view handed to bind is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.view_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFabBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_icon;
      ImageView fabIcon = rootView.findViewById(id);
      if (fabIcon == null) {
        break missingId;
      }

      // The wrapper is the root itself, so fabWrapper and getRoot() return the same object. The
      // cast throws ClassCastException if the root of the tree is not a RevealLinearLayout.
      RevealLinearLayout fabWrapper = (RevealLinearLayout) rootView;

      return new ViewFabBinding((RevealLinearLayout) rootView, fab, fabIcon, fabWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

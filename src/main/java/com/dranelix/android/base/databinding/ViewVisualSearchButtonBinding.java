/*
 * Binds the view_visual_search_button layout, a ConstraintLayout root holding an icon ImageView
 * and a label TextView. The inflate overloads inflate it and call bind. bind finds both children
 * by id and builds the binding, or throws naming the first child it could not find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewVisualSearchButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView visualSearchButtonIcon;

  @NonNull
  public final TextView visualSearchButtonText;

  private ViewVisualSearchButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView visualSearchButtonIcon, @NonNull TextView visualSearchButtonText) {
    this.rootView = rootView;
    this.visualSearchButtonIcon = visualSearchButtonIcon;
    this.visualSearchButtonText = visualSearchButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisualSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisualSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so bind sees the new root; a requested attach then calls addView on
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.view_visual_search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisualSearchButtonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The icon is checked before the text, so a layout missing both reports the icon's id.
      id = R.id.visual_search_button_icon;
      ImageView visualSearchButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (visualSearchButtonIcon == null) {
        break missingId;
      }

      id = R.id.visual_search_button_text;
      TextView visualSearchButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visualSearchButtonText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other top element fails here with
      // ClassCastException.
      return new ViewVisualSearchButtonBinding((ConstraintLayout) rootView, visualSearchButtonIcon,
          visualSearchButtonText);
    }
    // getResourceName turns the numeric id kept from the failed step into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

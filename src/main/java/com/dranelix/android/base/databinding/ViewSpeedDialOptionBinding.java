/*
 * Binds the view_speed_dial_option layout, a ConstraintLayout root holding a FloatingActionButton
 * and a label TextView. The inflate overloads inflate it and call bind. bind finds the two
 * children by id, throws if either is missing, and reuses the root itself as the wrapper field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSpeedDialOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton optionButton;

  @NonNull
  public final TextView optionText;

  /**
   * The same object as the root returned by getRoot; bind sets it from the cast root rather than
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout optionWrapper;

  private ViewSpeedDialOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton optionButton, @NonNull TextView optionText,
      @NonNull ConstraintLayout optionWrapper) {
    this.rootView = rootView;
    this.optionButton = optionButton;
    this.optionText = optionText;
    this.optionWrapper = optionWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedDialOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedDialOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on the new root; the manual addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_speed_dial_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedDialOptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.option_button;
      FloatingActionButton optionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.option_text;
      TextView optionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // No lookup or null check here: the wrapper is the root view itself cast to
      // ConstraintLayout, so it can never be reported missing, and a root of another type throws
      // ClassCastException.
      ConstraintLayout optionWrapper = (ConstraintLayout) rootView;

      return new ViewSpeedDialOptionBinding((ConstraintLayout) rootView, optionButton, optionText,
          optionWrapper);
    }
    // Only the button or text id can reach this point. The button is checked first, so if both are
    // missing the button's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

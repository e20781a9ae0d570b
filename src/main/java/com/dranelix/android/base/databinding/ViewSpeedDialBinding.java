/*
 * Binds the view_speed_dial layout, whose ConstraintLayout root holds two ImageViews, a divider,
 * two TextViews, a CardView and an inner ConstraintLayout, to non-null fields. The inflate
 * overloads create the view tree and delegate to bind. bind fetches all seven children by id in a
 * fixed order and either returns a binding holding them with the root or throws on the first one
 * not found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSpeedDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final TextView filterOptionText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView filterUpButton;

  @NonNull
  public final CardView speedDialCard;

  /**
   * A separate child found by id, not the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout speedDialWrapper;

  private ViewSpeedDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterButton, @NonNull View filterDivider,
      @NonNull TextView filterOptionText, @NonNull TextView filterText,
      @NonNull ImageView filterUpButton, @NonNull CardView speedDialCard,
      @NonNull ConstraintLayout speedDialWrapper) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterDivider = filterDivider;
    this.filterOptionText = filterOptionText;
    this.filterText = filterText;
    this.filterUpButton = filterUpButton;
    this.speedDialCard = speedDialCard;
    this.speedDialWrapper = speedDialWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment is
    // done manually, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_speed_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedDialBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.filter_button;
      ImageView filterButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_divider;
      // The divider is kept as a plain View, so any view type under that id is accepted without a
      // cast.
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.filter_option_text;
      TextView filterOptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterOptionText == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filter_up_button;
      ImageView filterUpButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterUpButton == null) {
        break missingId;
      }

      id = R.id.speed_dial_card;
      CardView speedDialCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (speedDialCard == null) {
        break missingId;
      }

      id = R.id.speed_dial_wrapper;
      ConstraintLayout speedDialWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (speedDialWrapper == null) {
        break missingId;
      }

      // Every required child has passed its null check by this point; the root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new ViewSpeedDialBinding((ConstraintLayout) rootView, filterButton, filterDivider,
          filterOptionText, filterText, filterUpButton, speedDialCard, speedDialWrapper);
    }
    // Because the checks go button, divider, option text, text, up button, card, wrapper, a layout
    // lacking both the card and the wrapper reports only the card's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

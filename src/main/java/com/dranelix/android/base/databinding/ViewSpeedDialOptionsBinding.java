/*
 * Binds the view_speed_dial_options layout, a ConstraintLayout root containing six SpeedDialOption
 * children, to one field per option. The inflate overloads inflate the layout and pass its root to
 * bind. bind fetches all six by id, casts each to SpeedDialOption, and returns a binding only if
 * every one is present. Fields and checks follow alphabetical name order (five, four, one, six,
 * three, two) rather than numeric order.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.speeddial.SpeedDialOption;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSpeedDialOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeedDialOption optionFive;

  @NonNull
  public final SpeedDialOption optionFour;

  @NonNull
  public final SpeedDialOption optionOne;

  @NonNull
  public final SpeedDialOption optionSix;

  @NonNull
  public final SpeedDialOption optionThree;

  @NonNull
  public final SpeedDialOption optionTwo;

  private ViewSpeedDialOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeedDialOption optionFive, @NonNull SpeedDialOption optionFour,
      @NonNull SpeedDialOption optionOne, @NonNull SpeedDialOption optionSix,
      @NonNull SpeedDialOption optionThree, @NonNull SpeedDialOption optionTwo) {
    this.rootView = rootView;
    this.optionFive = optionFive;
    this.optionFour = optionFour;
    this.optionOne = optionOne;
    this.optionSix = optionSix;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedDialOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedDialOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the view is attached afterwards, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_speed_dial_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedDialOptionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // The checks run in field order, not numeric order. For example, with option_one and
    // option_five both absent, option_five fails first and is the one reported.
    missingId: {
      id = R.id.option_five;
      // A view under this id that is not a SpeedDialOption fails the cast with ClassCastException
      // rather than producing a missing-view error; the same holds for the five lookups below.
      SpeedDialOption optionFive = (SpeedDialOption) ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = R.id.option_four;
      SpeedDialOption optionFour = (SpeedDialOption) ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.option_one;
      SpeedDialOption optionOne = (SpeedDialOption) ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_six;
      SpeedDialOption optionSix = (SpeedDialOption) ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      id = R.id.option_three;
      SpeedDialOption optionThree = (SpeedDialOption) ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_two;
      SpeedDialOption optionTwo = (SpeedDialOption) ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      // Constructor arguments follow the same alphabetical order as the fields, so the call and
      // the parameter list have to change together.
      return new ViewSpeedDialOptionsBinding((ConstraintLayout) rootView, optionFive, optionFour,
          optionOne, optionSix, optionThree, optionTwo);
    }
    // getResourceName turns the id kept from the failed step into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

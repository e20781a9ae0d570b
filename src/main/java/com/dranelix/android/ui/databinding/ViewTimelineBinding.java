/*
 * Holds the timeline layout's root and its nine child views. inflate builds the layout and passes
 * it to bind, which finds the five dots and four lines by id in a fixed order. bind returns a
 * binding only when all nine are present. The lines are typed as plain View, so only View methods
 * are offered on them.
 */
package com.dranelix.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.ui.R;

/**
 * View binding for R.layout.view_timeline: five status dots joined by four lines.
 */
public final class ViewTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusDotFive;

  @NonNull
  public final ImageView statusDotFour;

  @NonNull
  public final ImageView statusDotOne;

  @NonNull
  public final ImageView statusDotThree;

  @NonNull
  public final ImageView statusDotTwo;

  @NonNull
  public final View statusLineFour;

  @NonNull
  public final View statusLineOne;

  @NonNull
  public final View statusLineThree;

  @NonNull
  public final View statusLineTwo;

  /**
   * The arguments are positional, and within each group they share a type. A swapped pair of dots
   * or lines still compiles but binds the wrong view.
   */
  private ViewTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusDotFive, @NonNull ImageView statusDotFour, @NonNull ImageView statusDotOne, @NonNull ImageView statusDotThree, @NonNull ImageView statusDotTwo, @NonNull View statusLineFour, @NonNull View statusLineOne, @NonNull View statusLineThree, @NonNull View statusLineTwo) {
    this.rootView = rootView;
    this.statusDotFive = statusDotFive;
    this.statusDotFour = statusDotFour;
    this.statusDotOne = statusDotOne;
    this.statusDotThree = statusDotThree;
    this.statusDotTwo = statusDotTwo;
    this.statusLineFour = statusLineFour;
    this.statusLineOne = statusLineOne;
    this.statusLineThree = statusLineThree;
    this.statusLineTwo = statusLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params that the XML gives the root are dropped and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below honours attachToParent, not the inflater, so passing true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.view_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after any break id names the view that
    // failed. The dots run five, four, one, three, two, then the lines run four, one, three, two.
    // So if status_dot_one and status_dot_two are both missing, the message names status_dot_one.
    missingId: {
      id = R.id.status_dot_five;
      ImageView statusDotFive = ViewBindings.findChildViewById(rootView, id);
      if (statusDotFive == null) {
        break missingId;
      }

      id = R.id.status_dot_four;
      ImageView statusDotFour = ViewBindings.findChildViewById(rootView, id);
      if (statusDotFour == null) {
        break missingId;
      }

      id = R.id.status_dot_one;
      ImageView statusDotOne = ViewBindings.findChildViewById(rootView, id);
      if (statusDotOne == null) {
        break missingId;
      }

      id = R.id.status_dot_three;
      ImageView statusDotThree = ViewBindings.findChildViewById(rootView, id);
      if (statusDotThree == null) {
        break missingId;
      }

      id = R.id.status_dot_two;
      ImageView statusDotTwo = ViewBindings.findChildViewById(rootView, id);
      if (statusDotTwo == null) {
        break missingId;
      }

      id = R.id.status_line_four;
      View statusLineFour = ViewBindings.findChildViewById(rootView, id);
      if (statusLineFour == null) {
        break missingId;
      }

      id = R.id.status_line_one;
      View statusLineOne = ViewBindings.findChildViewById(rootView, id);
      if (statusLineOne == null) {
        break missingId;
      }

      id = R.id.status_line_three;
      View statusLineThree = ViewBindings.findChildViewById(rootView, id);
      if (statusLineThree == null) {
        break missingId;
      }

      id = R.id.status_line_two;
      View statusLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (statusLineTwo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new ViewTimelineBinding((ConstraintLayout) rootView, statusDotFive, statusDotFour, statusDotOne, statusDotThree, statusDotTwo, statusLineFour, statusLineOne, statusLineThree, statusLineTwo);
    }
    // getResourceName gives the id's full package:type/entry name, which the NullPointerException
    // carries as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

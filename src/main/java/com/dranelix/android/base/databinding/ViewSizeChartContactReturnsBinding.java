/*
 * Binds the view_size_chart_contact_returns layout: a ConstraintLayout root with a guideline,
 * three dividers, an ExpertAdviceView and two TextViews. The inflate overloads inflate the layout
 * and pass its root to bind, which looks every child up by id. Four of those lookups may come back
 * null and are stored as they are, while the other three must be present or bind throws. Callers
 * therefore null-check the guideline and divider fields before use but can use the rest directly.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ExpertAdviceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSizeChartContactReturnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null whenever bind finds no view with this id under the root; the same holds for the three
   * divider fields below.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final View sizeChartDivider;

  @Nullable
  public final View sizeChartDivider1;

  @Nullable
  public final View sizeChartDivider2;

  @NonNull
  public final ExpertAdviceView sizeChartPersonalShopper;

  @NonNull
  public final TextView sizeChartReturnsDescription;

  @NonNull
  public final TextView sizeChartReturnsTitle;

  private ViewSizeChartContactReturnsBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideline, @Nullable View sizeChartDivider, @Nullable View sizeChartDivider1,
      @Nullable View sizeChartDivider2, @NonNull ExpertAdviceView sizeChartPersonalShopper,
      @NonNull TextView sizeChartReturnsDescription, @NonNull TextView sizeChartReturnsTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.sizeChartDivider = sizeChartDivider;
    this.sizeChartDivider1 = sizeChartDivider1;
    this.sizeChartDivider2 = sizeChartDivider2;
    this.sizeChartPersonalShopper = sizeChartPersonalShopper;
    this.sizeChartReturnsDescription = sizeChartReturnsDescription;
    this.sizeChartReturnsTitle = sizeChartReturnsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSizeChartContactReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSizeChartContactReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_size_chart_contact_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSizeChartContactReturnsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    // The guideline and dividers are optional and may be null.
    int id;
    missingId: {
      // These four lookups never touch id, so a missing one neither aborts binding nor changes
      // which id the error reports.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);

      View sizeChartDivider = ViewBindings.findChildViewById(rootView, R.id.sizeChartDivider);

      View sizeChartDivider1 = ViewBindings.findChildViewById(rootView, R.id.sizeChartDivider1);

      View sizeChartDivider2 = ViewBindings.findChildViewById(rootView, R.id.sizeChartDivider2);

      // id is set before each required lookup so the failure message can name the exact view.
      // Checks run in the order personal shopper, description, title, and the first one missing is
      // the one reported.
      id = R.id.sizeChartPersonalShopper;
      ExpertAdviceView sizeChartPersonalShopper = (ExpertAdviceView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartPersonalShopper == null) {
        break missingId;
      }

      id = R.id.sizeChartReturnsDescription;
      TextView sizeChartReturnsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartReturnsDescription == null) {
        break missingId;
      }

      id = R.id.sizeChartReturnsTitle;
      TextView sizeChartReturnsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartReturnsTitle == null) {
        break missingId;
      }

      // All three required views have passed their null checks here; the root cast assumes a
      // ConstraintLayout top element and throws ClassCastException otherwise.
      return new ViewSizeChartContactReturnsBinding((ConstraintLayout) rootView, guideline,
          sizeChartDivider, sizeChartDivider1, sizeChartDivider2, sizeChartPersonalShopper,
          sizeChartReturnsDescription, sizeChartReturnsTitle);
    }
    // Resolves the numeric id to its resource name for the message. If the description and title
    // are both missing, only the description's name appears, because the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

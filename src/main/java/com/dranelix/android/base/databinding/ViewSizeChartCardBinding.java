/*
 * Binds the view_size_chart_card layout, whose CardView root contains a divider, a
 * ConstraintLayout main layout, a radio button and a RecyclerView. bind first casts the root to
 * CardView and keeps it both as rootView and as cardView. It then resolves the four children in
 * order and returns them together, or throws NullPointerException naming the first id not found.
 * inflate wraps this with layout inflation and optional attachment to a parent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSizeChartCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Kept as a plain View with no cast, so a view of any type with id divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout sizeChartMainLayout;

  /**
   * An AppCompatRadioButton; this class neither sets nor reads its checked state.
   */
  @NonNull
  public final AppCompatRadioButton sizeHelpCardRadioBtn;

  @NonNull
  public final RecyclerView sizeHelpCardRecyclerView;

  private ViewSizeChartCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull View divider, @NonNull ConstraintLayout sizeChartMainLayout,
      @NonNull AppCompatRadioButton sizeHelpCardRadioBtn,
      @NonNull RecyclerView sizeHelpCardRecyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.sizeChartMainLayout = sizeChartMainLayout;
    this.sizeHelpCardRadioBtn = sizeHelpCardRadioBtn;
    this.sizeHelpCardRecyclerView = sizeHelpCardRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSizeChartCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSizeChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the CardView root for bind instead of parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_size_chart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSizeChartCardBinding bind(@NonNull View rootView) {
    // The root card doubles as the card view
    CardView cardView = (CardView) rootView;

    // The root cast runs before this block, so a root that is not a CardView throws
    // ClassCastException before any id is checked. After that, a break leaves id on the first
    // child not found, such as size_chart_main_layout when the divider exists but it does not.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.size_chart_main_layout;
      ConstraintLayout sizeChartMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMainLayout == null) {
        break missingId;
      }

      id = R.id.size_help_card_radio_btn;
      AppCompatRadioButton sizeHelpCardRadioBtn = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sizeHelpCardRadioBtn == null) {
        break missingId;
      }

      id = R.id.size_help_card_recycler_view;
      RecyclerView sizeHelpCardRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sizeHelpCardRecyclerView == null) {
        break missingId;
      }

      return new ViewSizeChartCardBinding((CardView) rootView, cardView, divider, sizeChartMainLayout,
          sizeHelpCardRadioBtn, sizeHelpCardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

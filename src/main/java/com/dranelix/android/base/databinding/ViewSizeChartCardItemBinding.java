/*
 * Binds the view_size_chart_card_item layout, a ConstraintLayout root holding two TextViews, to
 * typed fields. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves each child by id and throws if one is absent, so a returned binding always holds
 * non-null views.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSizeChartCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sizeChartCardItemKey;

  @NonNull
  public final TextView sizeChartCardItemValue;

  private ViewSizeChartCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sizeChartCardItemKey, @NonNull TextView sizeChartCardItemValue) {
    this.rootView = rootView;
    this.sizeChartCardItemKey = sizeChartCardItemKey;
    this.sizeChartCardItemValue = sizeChartCardItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSizeChartCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSizeChartCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent without adding the view. Attaching is then done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_size_chart_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSizeChartCardItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.size_chart_card_item_key;
      TextView sizeChartCardItemKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartCardItemKey == null) {
        break missingId;
      }

      id = R.id.size_chart_card_item_value;
      TextView sizeChartCardItemValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartCardItemValue == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new ViewSizeChartCardItemBinding((ConstraintLayout) rootView, sizeChartCardItemKey,
          sizeChartCardItemValue);
    }
    // id still holds the last value assigned before the break, so the message names the view whose
    // lookup failed. For example, if the key TextView is missing, the value lookup never runs and
    // the key's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_product_price_flow layout: a ConstraintLayout root with a price label, a price
 * text and a Flow helper with id price_flow. Besides standalone use through inflate,
 * ViewProductPriceBinding calls bind on its omnibus_price_wrapper and was_price_wrapper views, so
 * those wrappers must have this same structure. A binding exists only when all three children are
 * found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductPriceFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final Flow priceFlow;

  @NonNull
  public final TextView priceLabel;

  private ViewProductPriceFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView price, @NonNull Flow priceFlow, @NonNull TextView priceLabel) {
    this.rootView = rootView;
    this.price = price;
    this.priceFlow = priceFlow;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPriceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductPriceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the inflated root, not parent, hence attachToRoot is false. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.view_product_price_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductPriceFlowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order price, price_flow, price_label. The first null breaks out with id
    // still set to that entry, so a root with none of them reports price.
    missingId: {
      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_flow;
      Flow priceFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (priceFlow == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      return new ViewProductPriceFlowBinding((ConstraintLayout) rootView, price, priceFlow,
          priceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

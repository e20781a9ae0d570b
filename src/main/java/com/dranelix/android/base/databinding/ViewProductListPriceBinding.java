/*
 * Binds the product price layout: a LinearLayout with three TextViews for the current price, the
 * sale discount and the former price. bind finds them by ID one after another and builds the
 * binding only when all three exist. Otherwise it reports the first ID in lookup order that is
 * missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.view_product_list_price: a product's current price, its former price and the discount.
 */
public final class ViewProductListPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productCurrentPrice;

  @NonNull
  public final TextView productSaleDiscount;

  @NonNull
  public final TextView productWasPrice;

  private ViewProductListPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView productCurrentPrice, @NonNull TextView productSaleDiscount, @NonNull TextView productWasPrice) {
    this.rootView = rootView;
    this.productCurrentPrice = productCurrentPrice;
    this.productSaleDiscount = productSaleDiscount;
    this.productWasPrice = productWasPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_list_price, parent, false);
    // Attaching is done by hand after inflating against the parent, so this call needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductListPriceBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported. If both the discount and the former price are
    // missing, only R.id.product_sale_discount appears in the message, because the block is left
    // at the first failure.
    missingId: {
      id = R.id.product_current_price;
      TextView productCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (productCurrentPrice == null) {
        break missingId;
      }

      id = R.id.product_sale_discount;
      TextView productSaleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productSaleDiscount == null) {
        break missingId;
      }

      id = R.id.product_was_price;
      TextView productWasPrice = ViewBindings.findChildViewById(rootView, id);
      if (productWasPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type throws a
      // ClassCastException and not the missing-ID error.
      return new ViewProductListPriceBinding((LinearLayout) rootView, productCurrentPrice, productSaleDiscount, productWasPrice);
    }
    // At this point id still holds the ID whose lookup returned null, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

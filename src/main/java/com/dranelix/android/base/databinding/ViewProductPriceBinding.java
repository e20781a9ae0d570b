/*
 * Binds the view_product_price layout, a ConstraintLayout holding price text views, a Barrier, a
 * promo code RecyclerView and two nested price flow layouts. inflate creates the root and hands it
 * to bind, which looks up ten ids in a fixed order. At the first id not found, bind throws
 * NullPointerException with that id's resource name. The two wrapper views are not kept as plain
 * views: each is passed to ViewProductPriceFlowBinding.bind, and the resulting child bindings are
 * stored. Their price, price_flow and price_label views are therefore reached through
 * omnibusPriceWrapper and wasPriceWrapper.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child binding for the omnibus_price_wrapper view. Its root is the wrapper itself, which
   * ViewProductPriceFlowBinding.bind casts to ConstraintLayout.
   */
  @NonNull
  public final ViewProductPriceFlowBinding omnibusPriceWrapper;

  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final TextView productCurrentPrice;

  @NonNull
  public final TextView productDuties;

  @NonNull
  public final TextView productLineTotal;

  @NonNull
  public final RecyclerView productPromoCodes;

  @NonNull
  public final TextView productSaleDiscount;

  @NonNull
  public final TextView productTax;

  @NonNull
  public final TextView productWasPrice;

  /**
   * Child binding for was_price_wrapper, built the same way as omnibusPriceWrapper.
   */
  @NonNull
  public final ViewProductPriceFlowBinding wasPriceWrapper;

  private ViewProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProductPriceFlowBinding omnibusPriceWrapper, @NonNull Barrier priceBarrier,
      @NonNull TextView productCurrentPrice, @NonNull TextView productDuties,
      @NonNull TextView productLineTotal, @NonNull RecyclerView productPromoCodes,
      @NonNull TextView productSaleDiscount, @NonNull TextView productTax,
      @NonNull TextView productWasPrice, @NonNull ViewProductPriceFlowBinding wasPriceWrapper) {
    this.rootView = rootView;
    this.omnibusPriceWrapper = omnibusPriceWrapper;
    this.priceBarrier = priceBarrier;
    this.productCurrentPrice = productCurrentPrice;
    this.productDuties = productDuties;
    this.productLineTotal = productLineTotal;
    this.productPromoCodes = productPromoCodes;
    this.productSaleDiscount = productSaleDiscount;
    this.productTax = productTax;
    this.productWasPrice = productWasPrice;
    this.wasPriceWrapper = wasPriceWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root for bind instead of parent. The root is
    // added to parent only afterwards, and only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after any break, it holds the id that was not
    // found. The shared exception after the block then reports that id.
    missingId: {
      id = R.id.omnibus_price_wrapper;
      View omnibusPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (omnibusPriceWrapper == null) {
        break missingId;
      }
      // The wrapper is bound right away. If it lacks one of its own children, the exception comes
      // from ViewProductPriceFlowBinding.bind and names that child, and price_barrier and the
      // later ids are never checked. For example, an omnibus wrapper without price_label reports
      // price_label even if this layout also lacks product_tax.
      ViewProductPriceFlowBinding binding_omnibusPriceWrapper = ViewProductPriceFlowBinding.bind(omnibusPriceWrapper);

      id = R.id.price_barrier;
      Barrier priceBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.product_current_price;
      TextView productCurrentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productCurrentPrice == null) {
        break missingId;
      }

      id = R.id.product_duties;
      TextView productDuties = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productDuties == null) {
        break missingId;
      }

      id = R.id.product_line_total;
      TextView productLineTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productLineTotal == null) {
        break missingId;
      }

      id = R.id.product_promo_codes;
      // Only the RecyclerView itself is bound; no adapter or layout manager is attached to it
      // here.
      RecyclerView productPromoCodes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productPromoCodes == null) {
        break missingId;
      }

      id = R.id.product_sale_discount;
      TextView productSaleDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productSaleDiscount == null) {
        break missingId;
      }

      id = R.id.product_tax;
      TextView productTax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productTax == null) {
        break missingId;
      }

      id = R.id.product_was_price;
      TextView productWasPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productWasPrice == null) {
        break missingId;
      }

      id = R.id.was_price_wrapper;
      View wasPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (wasPriceWrapper == null) {
        break missingId;
      }
      // This wrapper is bound last, after all direct children are found, so a fault inside it is
      // reported only once every other id exists.
      ViewProductPriceFlowBinding binding_wasPriceWrapper = ViewProductPriceFlowBinding.bind(wasPriceWrapper);

      return new ViewProductPriceBinding((ConstraintLayout) rootView, binding_omnibusPriceWrapper,
          priceBarrier, productCurrentPrice, productDuties, productLineTotal, productPromoCodes,
          productSaleDiscount, productTax, productWasPrice, binding_wasPriceWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

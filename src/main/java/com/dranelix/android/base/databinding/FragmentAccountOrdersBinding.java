/*
 * Binds fragment_account_orders, a ConstraintLayout with four TextViews for an order's date, id,
 * price and status, plus a ProductImageView. inflate creates the layout and passes the root to
 * bind. bind looks up the five children in a fixed order and throws a NullPointerException naming
 * the first one missing. The binding keeps these references so callers can reach the views without
 * further findViewById calls.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;

public final class FragmentAccountOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderDateTextView;

  @NonNull
  public final TextView orderIdTextView;

  /**
   * Typed as the app's ProductImageView, so a view of another type at this id fails with a
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ProductImageView orderImageView;

  @NonNull
  public final TextView orderPriceTextView;

  @NonNull
  public final TextView orderStatusTextView;

  private FragmentAccountOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderDateTextView, @NonNull TextView orderIdTextView,
      @NonNull ProductImageView orderImageView, @NonNull TextView orderPriceTextView,
      @NonNull TextView orderStatusTextView) {
    this.rootView = rootView;
    this.orderDateTextView = orderDateTextView;
    this.orderIdTextView = orderIdTextView;
    this.orderImageView = orderImageView;
    this.orderPriceTextView = orderPriceTextView;
    this.orderStatusTextView = orderStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountOrdersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in the order date, id, image, price, status, and the block exits at the first
      // null: if both the price and status views were missing, the message would name
      // orderPriceTextView.
      id = R.id.orderDateTextView;
      TextView orderDateTextView = rootView.findViewById(id);
      if (orderDateTextView == null) {
        break missingId;
      }

      id = R.id.orderIdTextView;
      TextView orderIdTextView = rootView.findViewById(id);
      if (orderIdTextView == null) {
        break missingId;
      }

      id = R.id.orderImageView;
      ProductImageView orderImageView = rootView.findViewById(id);
      if (orderImageView == null) {
        break missingId;
      }

      id = R.id.orderPriceTextView;
      TextView orderPriceTextView = rootView.findViewById(id);
      if (orderPriceTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = rootView.findViewById(id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast is unchecked and needs a
      // ConstraintLayout root.
      return new FragmentAccountOrdersBinding((ConstraintLayout) rootView, orderDateTextView,
          orderIdTextView, orderImageView, orderPriceTextView, orderStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name appended to the
    // fixed message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the checkout footer header: a ConstraintLayout root with ten required children, a
 * FrameLayout, an ActionButton, four ImageViews and four TextViews. The inflate overloads produce
 * a detached root, optionally attach it and pass it to bind, which looks each child up in turn and
 * either returns a binding holding all ten or throws a NullPointerException naming the first one
 * missing. The views are held in final fields, so once bound, the set of views is fixed for the
 * binding's lifetime.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * View binding for R.layout.view_checkout_footer_header: the checkout sheet's header: title, item pictures with the count of the rest, total and the retry button.
 */
public final class ViewCheckoutFooterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout checkoutFooterCountCircle;

  @NonNull
  public final ActionButton checkoutFooterErrorButton;

  @NonNull
  public final ImageView checkoutFooterExpand;

  @NonNull
  public final ImageView checkoutFooterItemOne;

  @NonNull
  public final ImageView checkoutFooterItemThree;

  @NonNull
  public final ImageView checkoutFooterItemTwo;

  @NonNull
  public final TextView checkoutFooterTitle;

  @NonNull
  public final TextView checkoutFooterTotalTitle;

  @NonNull
  public final TextView checkoutFooterTotalValue;

  /**
   * Unlike the other IDs this one lacks the checkout_footer_ prefix, which places its lookup last
   * in bind.
   */
  @NonNull
  public final TextView checkoutOrderCount;

  private ViewCheckoutFooterHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout checkoutFooterCountCircle, @NonNull ActionButton checkoutFooterErrorButton, @NonNull ImageView checkoutFooterExpand, @NonNull ImageView checkoutFooterItemOne, @NonNull ImageView checkoutFooterItemThree, @NonNull ImageView checkoutFooterItemTwo, @NonNull TextView checkoutFooterTitle, @NonNull TextView checkoutFooterTotalTitle, @NonNull TextView checkoutFooterTotalValue, @NonNull TextView checkoutOrderCount) {
    this.rootView = rootView;
    this.checkoutFooterCountCircle = checkoutFooterCountCircle;
    this.checkoutFooterErrorButton = checkoutFooterErrorButton;
    this.checkoutFooterExpand = checkoutFooterExpand;
    this.checkoutFooterItemOne = checkoutFooterItemOne;
    this.checkoutFooterItemThree = checkoutFooterItemThree;
    this.checkoutFooterItemTwo = checkoutFooterItemTwo;
    this.checkoutFooterTitle = checkoutFooterTitle;
    this.checkoutFooterTotalTitle = checkoutFooterTotalTitle;
    this.checkoutFooterTotalValue = checkoutFooterTotalValue;
    this.checkoutOrderCount = checkoutOrderCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutFooterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no parent layout parameters and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutFooterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the header root rather than the parent, which bind needs; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_checkout_footer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutFooterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw with id still set
    // to the ID whose lookup came back null.
    missingId: {
      // Lookups run in the order of the ID names, so item_three is searched before item_two; e.g.
      // with both item_two and item_three missing, the message names checkout_footer_item_three.
      id = R.id.checkout_footer_count_circle;
      FrameLayout checkoutFooterCountCircle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFooterCountCircle == null) {
        break missingId;
      }

      id = R.id.checkout_footer_error_button;
      ActionButton checkoutFooterErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFooterErrorButton == null) {
        break missingId;
      }

      id = R.id.checkout_footer_expand;
      ImageView checkoutFooterExpand = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFooterExpand == null) {
        break missingId;
      }

      id = R.id.checkout_footer_item_one;
      ImageView checkoutFooterItemOne = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFooterItemOne == null) {
        break missingId;
      }

      id = R.id.checkout_footer_item_three;
      ImageView checkoutFooterItemThree = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFooterItemThree == null) {
        break missingId;
      }

      id = R.id.checkout_footer_item_two;
      ImageView checkoutFooterItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFooterItemTwo == null) {
        break missingId;
      }

      id = R.id.checkout_footer_title;
      TextView checkoutFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFooterTitle == null) {
        break missingId;
      }

      id = R.id.checkout_footer_total_title;
      TextView checkoutFooterTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFooterTotalTitle == null) {
        break missingId;
      }

      id = R.id.checkout_footer_total_value;
      TextView checkoutFooterTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFooterTotalValue == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every earlier one found its view.
      id = R.id.checkout_order_count;
      TextView checkoutOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (checkoutOrderCount == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewCheckoutFooterHeaderBinding((ConstraintLayout) rootView, checkoutFooterCountCircle, checkoutFooterErrorButton, checkoutFooterExpand, checkoutFooterItemOne, checkoutFooterItemThree, checkoutFooterItemTwo, checkoutFooterTitle, checkoutFooterTotalTitle, checkoutFooterTotalValue, checkoutOrderCount);
    }
    // getResourceName expands the ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout that holds a divider and two text views, a description
 * and a title, so callers get typed fields instead of looking up ids. Both inflate methods end in
 * bind, which can also be called on a view inflated elsewhere. bind looks up each child by id in a
 * fixed order and builds the binding only when all three are found. Otherwise it resolves the
 * failing id to its resource name and passes a message naming it to Errors.fail; the trailing null
 * return is reached only if that call returns.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtageOrderDetailsFinalSaleGroupTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final TextView orderDetailFinalSaleGroupDescription;

  public final TextView orderDetailFinalSaleGroupTitle;

  private ViewtageOrderDetailsFinalSaleGroupTitleBinding(ConstraintLayout rootView,
      View divider, TextView orderDetailFinalSaleGroupDescription,
      TextView orderDetailFinalSaleGroupTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.orderDetailFinalSaleGroupDescription = orderDetailFinalSaleGroupDescription;
    this.orderDetailFinalSaleGroupTitle = orderDetailFinalSaleGroupTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtageOrderDetailsFinalSaleGroupTitleBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root stays detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ViewtageOrderDetailsFinalSaleGroupTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root; when
    // attachToParent is true, the root is added by hand and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.viewtage_order_details_final_sale_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtageOrderDetailsFinalSaleGroupTitleBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.order_detail_final_sale_group_description;
      TextView orderDetailFinalSaleGroupDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailFinalSaleGroupDescription == null) {
        break missingId;
      }

      id = R.id.order_detail_final_sale_group_title;
      TextView orderDetailFinalSaleGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailFinalSaleGroupTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's root; a view of another type throws
      // ClassCastException here.
      return new ViewtageOrderDetailsFinalSaleGroupTitleBinding((ConstraintLayout) rootView, divider,
          orderDetailFinalSaleGroupDescription, orderDetailFinalSaleGroupTitle);
    }
    // id still holds the lookup that failed, e.g. if the divider exists but the description does
    // not, it is R.id.order_detail_final_sale_group_description.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds a return-order list row: a LinearLayout root holding an action Button and TextViews for
 * designer, name, size and status. The inflate overloads inflate the layout and pass its root to
 * bind, which looks the views up one at a time in that order. A lookup that returns null ends the
 * search at once and becomes a NullPointerException naming that view, so a caller never receives a
 * binding with a missing field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

/**
 * Holds the five views of viewtag_return_order_list_item; all are required, and the root is a
 * LinearLayout.
 */
public final class ViewtagReturnOrderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first in bind, so a layout that lacks it fails on this id, whatever else is missing.
   */
  @NonNull
  public final Button returnOrderListItemAction;

  @NonNull
  public final TextView returnOrderListItemDesigner;

  @NonNull
  public final TextView returnOrderListItemName;

  @NonNull
  public final TextView returnOrderListItemSize;

  @NonNull
  public final TextView returnOrderListItemStatus;

  private ViewtagReturnOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button returnOrderListItemAction, @NonNull TextView returnOrderListItemDesigner,
      @NonNull TextView returnOrderListItemName, @NonNull TextView returnOrderListItemSize,
      @NonNull TextView returnOrderListItemStatus) {
    this.rootView = rootView;
    this.returnOrderListItemAction = returnOrderListItemAction;
    this.returnOrderListItemDesigner = returnOrderListItemDesigner;
    this.returnOrderListItemName = returnOrderListItemName;
    this.returnOrderListItemSize = returnOrderListItemSize;
    this.returnOrderListItemStatus = returnOrderListItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagReturnOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagReturnOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_return_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a view that is already inflated, without inflating the layout again.
   */
  @NonNull
  public static ViewtagReturnOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup leave with break. That skips the return and falls
    // through to the throw below with id set.
    missingId: {
      id = R.id.return_order_list_item_action;
      Button returnOrderListItemAction = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderListItemAction == null) {
        break missingId;
      }

      id = R.id.return_order_list_item_designer;
      TextView returnOrderListItemDesigner = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderListItemDesigner == null) {
        break missingId;
      }

      id = R.id.return_order_list_item_name;
      TextView returnOrderListItemName = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderListItemName == null) {
        break missingId;
      }

      id = R.id.return_order_list_item_size;
      TextView returnOrderListItemSize = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderListItemSize == null) {
        break missingId;
      }

      // Status is checked last. If it alone is missing, id is return_order_list_item_status and
      // the four views already found are discarded.
      id = R.id.return_order_list_item_status;
      TextView returnOrderListItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderListItemStatus == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a LinearLayout throws
      // ClassCastException here, after all five views were found.
      return new ViewtagReturnOrderListItemBinding((LinearLayout) rootView, returnOrderListItemAction,
          returnOrderListItemDesigner, returnOrderListItemName, returnOrderListItemSize,
          returnOrderListItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

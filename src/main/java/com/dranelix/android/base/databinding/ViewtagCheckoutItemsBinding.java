/*
 * Gives typed access to the views of the checkout items layout, so callers avoid repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each required child
 * by id in a fixed order and fails with the name of the first one that is absent. Otherwise it
 * passes every view to the private constructor. The object holds final references only, and its
 * root FrameLayout is also stored as the wrapper field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class ViewtagCheckoutItemsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object that bind stores in
   * checkoutMenuItemWrapper.
   */
  private final FrameLayout rootView;

  public final Barrier checkoutBarrier;

  public final ImageView checkoutImageIcon;

  public final ActionButton checkoutMenuItemErrorButton;

  public final TextView checkoutMenuItemErrorMessage;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references together.
   */
  public final Group checkoutMenuItemErrorView;

  public final ImageView checkoutMenuItemImage;

  public final TextView checkoutMenuItemPrice;

  public final TextView checkoutMenuItemTitle;

  /**
   * Not looked up by id: bind fills it with the root view cast to FrameLayout, so it is always the
   * object getRoot returns.
   */
  public final FrameLayout checkoutMenuItemWrapper;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling it.
   */
  private ViewtagCheckoutItemsBinding(FrameLayout rootView, Barrier checkoutBarrier,
      ImageView checkoutImageIcon, ActionButton checkoutMenuItemErrorButton,
      TextView checkoutMenuItemErrorMessage, Group checkoutMenuItemErrorView,
      ImageView checkoutMenuItemImage, TextView checkoutMenuItemPrice,
      TextView checkoutMenuItemTitle, FrameLayout checkoutMenuItemWrapper) {
    this.rootView = rootView;
    this.checkoutBarrier = checkoutBarrier;
    this.checkoutImageIcon = checkoutImageIcon;
    this.checkoutMenuItemErrorButton = checkoutMenuItemErrorButton;
    this.checkoutMenuItemErrorMessage = checkoutMenuItemErrorMessage;
    this.checkoutMenuItemErrorView = checkoutMenuItemErrorView;
    this.checkoutMenuItemImage = checkoutMenuItemImage;
    this.checkoutMenuItemPrice = checkoutMenuItemPrice;
    this.checkoutMenuItemTitle = checkoutMenuItemTitle;
    this.checkoutMenuItemWrapper = checkoutMenuItemWrapper;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  public static ViewtagCheckoutItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attaching forced off.
   * Attaching, if requested, happens afterwards through addView, so the returned root is the
   * inflated view itself. parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static ViewtagCheckoutItemsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_checkout_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout that contains every listed id, because findViewById
   * searches rootView and its descendants. Otherwise it throws NullPointerException naming the
   * first missing view, or ClassCastException from the root casts.
   */
  public static ViewtagCheckoutItemsBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The return inside the block is the only successful exit, so the lines after the block run
    // only when a lookup failed.
    missingId: {
      id = R.id.checkout_barrier;
      Barrier checkoutBarrier = rootView.findViewById(id);
      if (checkoutBarrier == null) {
        break missingId;
      }

      id = R.id.checkout_image_icon;
      ImageView checkoutImageIcon = rootView.findViewById(id);
      if (checkoutImageIcon == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_error_button;
      ActionButton checkoutMenuItemErrorButton = rootView.findViewById(id);
      if (checkoutMenuItemErrorButton == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_error_message;
      TextView checkoutMenuItemErrorMessage = rootView.findViewById(id);
      if (checkoutMenuItemErrorMessage == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_error_view;
      Group checkoutMenuItemErrorView = rootView.findViewById(id);
      if (checkoutMenuItemErrorView == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_image;
      ImageView checkoutMenuItemImage = rootView.findViewById(id);
      if (checkoutMenuItemImage == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_price;
      TextView checkoutMenuItemPrice = rootView.findViewById(id);
      if (checkoutMenuItemPrice == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_title;
      TextView checkoutMenuItemTitle = rootView.findViewById(id);
      if (checkoutMenuItemTitle == null) {
        break missingId;
      }

      // All child lookups have succeeded before this cast, so a wrong root type surfaces here as
      // ClassCastException rather than as a missing-view error.
      FrameLayout checkoutMenuItemWrapper = (FrameLayout) rootView;

      return new ViewtagCheckoutItemsBinding((FrameLayout) rootView, checkoutBarrier,
          checkoutImageIcon, checkoutMenuItemErrorButton, checkoutMenuItemErrorMessage,
          checkoutMenuItemErrorView, checkoutMenuItemImage, checkoutMenuItemPrice,
          checkoutMenuItemTitle, checkoutMenuItemWrapper);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing price view gives a message ending in id/checkout_menu_item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

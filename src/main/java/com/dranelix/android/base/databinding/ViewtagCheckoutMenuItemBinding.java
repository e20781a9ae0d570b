/*
 * Gives typed access to the views of the checkout menu item layout. inflate builds the tree and
 * hands it to bind, which checks seven children by id in order, from the error message down to the
 * title. The first one not found aborts with its resource name. When all are found, the private
 * constructor stores them in final fields, with the root FrameLayout doubling as the wrapper.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;

public final class ViewtagCheckoutMenuItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same reference in checkoutMenuItemWrapper.
   */
  private final FrameLayout rootView;

  public final MessageView checkoutMenuErrorMessage;

  public final TextView checkoutMenuItemCardNumber;

  public final TextView checkoutMenuItemDescription;

  public final ImageView checkoutMenuItemImage;

  public final ProgressBar checkoutMenuItemProgress;

  public final ImageView checkoutMenuItemStage;

  public final TextView checkoutMenuItemTitle;

  /**
   * Holds the root view itself, not a child found by id.
   */
  public final FrameLayout checkoutMenuItemWrapper;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ViewtagCheckoutMenuItemBinding(FrameLayout rootView,
      MessageView checkoutMenuErrorMessage, TextView checkoutMenuItemCardNumber,
      TextView checkoutMenuItemDescription, ImageView checkoutMenuItemImage,
      ProgressBar checkoutMenuItemProgress, ImageView checkoutMenuItemStage,
      TextView checkoutMenuItemTitle, FrameLayout checkoutMenuItemWrapper) {
    this.rootView = rootView;
    this.checkoutMenuErrorMessage = checkoutMenuErrorMessage;
    this.checkoutMenuItemCardNumber = checkoutMenuItemCardNumber;
    this.checkoutMenuItemDescription = checkoutMenuItemDescription;
    this.checkoutMenuItemImage = checkoutMenuItemImage;
    this.checkoutMenuItemProgress = checkoutMenuItemProgress;
    this.checkoutMenuItemStage = checkoutMenuItemStage;
    this.checkoutMenuItemTitle = checkoutMenuItemTitle;
    this.checkoutMenuItemWrapper = checkoutMenuItemWrapper;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the FrameLayout type directly.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root stays detached and gets no parent layout
   * params.
   */
  public static ViewtagCheckoutMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only, then attaches with addView when asked. A null
   * parent with attachToParent true fails inside addView.
   */
  public static ViewtagCheckoutMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_checkout_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if any of the seven ids is absent under rootView, and with
   * ClassCastException if rootView is not a FrameLayout.
   */
  public static ViewtagCheckoutMenuItemBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break always leaves id at the view that was just
    // found missing. A successful pass exits only through the return.
    missingId: {
      id = R.id.checkout_menu_error_message;
      MessageView checkoutMenuErrorMessage = rootView.findViewById(id);
      if (checkoutMenuErrorMessage == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_card_number;
      TextView checkoutMenuItemCardNumber = rootView.findViewById(id);
      if (checkoutMenuItemCardNumber == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_description;
      TextView checkoutMenuItemDescription = rootView.findViewById(id);
      if (checkoutMenuItemDescription == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_image;
      ImageView checkoutMenuItemImage = rootView.findViewById(id);
      if (checkoutMenuItemImage == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_progress;
      ProgressBar checkoutMenuItemProgress = rootView.findViewById(id);
      if (checkoutMenuItemProgress == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_stage;
      ImageView checkoutMenuItemStage = rootView.findViewById(id);
      if (checkoutMenuItemStage == null) {
        break missingId;
      }

      id = R.id.checkout_menu_item_title;
      TextView checkoutMenuItemTitle = rootView.findViewById(id);
      if (checkoutMenuItemTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed.
      FrameLayout checkoutMenuItemWrapper = (FrameLayout) rootView;

      return new ViewtagCheckoutMenuItemBinding((FrameLayout) rootView,
          checkoutMenuErrorMessage, checkoutMenuItemCardNumber, checkoutMenuItemDescription,
          checkoutMenuItemImage, checkoutMenuItemProgress, checkoutMenuItemStage,
          checkoutMenuItemTitle, checkoutMenuItemWrapper);
    }
    // Reports the failing lookup by name. For example, a missing progress bar yields a message
    // ending in id/checkout_menu_item_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

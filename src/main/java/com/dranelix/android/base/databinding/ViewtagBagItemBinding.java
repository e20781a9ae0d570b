/*
 * Binds the viewtag_bag_item layout, a ConstraintLayout root holding product details, voucher
 * fields, action buttons, loading and message views, two barriers and three included sub-layouts.
 * inflate produces the tree and calls bind, which resolves twenty-four children by ID in a fixed
 * order and stops at the first that is absent. The includes for the confirmation message, the
 * considered badge and the price block are each passed to their own binding's bind, so their inner
 * views are validated within this call and exposed as nested binding objects. The root itself is
 * stored twice, as rootView and as the constraintLayout field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;
import com.dranelix.android.ui.view.ActionButton;
import com.dranelix.android.base.ui.view.MessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagBagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included confirmation message; its own views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final ViewConfirmationMessageBinding bagAddToBagMessage;

  @NonNull
  public final View bagButtonsDivider;

  @NonNull
  public final LinearLayout bagButtonsWrapper;

  /**
   * Nested binding for the included considered badge, created from the child found under
   * bag_considered_badge.
   */
  @NonNull
  public final ViewConsideredBadgeBinding bagConsideredBadge;

  @NonNull
  public final ActionButton bagItemAddToBag;

  @NonNull
  public final ActionButton bagItemAddToWishList;

  @NonNull
  public final TextView bagItemBadge;

  @NonNull
  public final TextView bagItemColour;

  @NonNull
  public final TextView bagItemDescription;

  @NonNull
  public final TextView bagItemDesigner;

  @NonNull
  public final TextView bagItemError;

  @NonNull
  public final TextView bagItemFinalSaleWarning;

  @NonNull
  public final ProductImageView bagItemImage;

  /**
   * Barrier views are held like any other child; a missing barrier fails bind just as a missing
   * text view would.
   */
  @NonNull
  public final Barrier bagItemImageBarrier;

  @NonNull
  public final ProgressBar bagItemLoading;

  @NonNull
  public final MessageView bagItemMessageView;

  @NonNull
  public final TextView bagItemQuantity;

  @NonNull
  public final ActionButton bagItemRemove;

  @NonNull
  public final TextView bagItemSize;

  @NonNull
  public final TextView bagItemVoucherFrom;

  @NonNull
  public final TextView bagItemVoucherRecipient;

  @NonNull
  public final TextView bagItemVoucherTo;

  @NonNull
  public final Barrier bagMessageViewBarrier;

  /**
   * Nested binding for the included price block, built last among the lookups.
   */
  @NonNull
  public final ViewProductPriceBinding bagPriceWrapper;

  /**
   * Same object as rootView: bind assigns the cast root to this field rather than looking up a
   * child, so no separate ID is checked for it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  private ViewtagBagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewConfirmationMessageBinding bagAddToBagMessage,
      @NonNull View bagButtonsDivider, @NonNull LinearLayout bagButtonsWrapper,
      @NonNull ViewConsideredBadgeBinding bagConsideredBadge,
      @NonNull ActionButton bagItemAddToBag, @NonNull ActionButton bagItemAddToWishList,
      @NonNull TextView bagItemBadge, @NonNull TextView bagItemColour,
      @NonNull TextView bagItemDescription, @NonNull TextView bagItemDesigner,
      @NonNull TextView bagItemError, @NonNull TextView bagItemFinalSaleWarning,
      @NonNull ProductImageView bagItemImage, @NonNull Barrier bagItemImageBarrier,
      @NonNull ProgressBar bagItemLoading, @NonNull MessageView bagItemMessageView,
      @NonNull TextView bagItemQuantity, @NonNull ActionButton bagItemRemove,
      @NonNull TextView bagItemSize, @NonNull TextView bagItemVoucherFrom,
      @NonNull TextView bagItemVoucherRecipient, @NonNull TextView bagItemVoucherTo,
      @NonNull Barrier bagMessageViewBarrier, @NonNull ViewProductPriceBinding bagPriceWrapper,
      @NonNull ConstraintLayout constraintLayout) {
    // Each field is assigned once here and never changed, so the binding stays tied to the view
    // tree it was built from.
    this.rootView = rootView;
    this.bagAddToBagMessage = bagAddToBagMessage;
    this.bagButtonsDivider = bagButtonsDivider;
    this.bagButtonsWrapper = bagButtonsWrapper;
    this.bagConsideredBadge = bagConsideredBadge;
    this.bagItemAddToBag = bagItemAddToBag;
    this.bagItemAddToWishList = bagItemAddToWishList;
    this.bagItemBadge = bagItemBadge;
    this.bagItemColour = bagItemColour;
    this.bagItemDescription = bagItemDescription;
    this.bagItemDesigner = bagItemDesigner;
    this.bagItemError = bagItemError;
    this.bagItemFinalSaleWarning = bagItemFinalSaleWarning;
    this.bagItemImage = bagItemImage;
    this.bagItemImageBarrier = bagItemImageBarrier;
    this.bagItemLoading = bagItemLoading;
    this.bagItemMessageView = bagItemMessageView;
    this.bagItemQuantity = bagItemQuantity;
    this.bagItemRemove = bagItemRemove;
    this.bagItemSize = bagItemSize;
    this.bagItemVoucherFrom = bagItemVoucherFrom;
    this.bagItemVoucherRecipient = bagItemVoucherRecipient;
    this.bagItemVoucherTo = bagItemVoucherTo;
    this.bagMessageViewBarrier = bagMessageViewBarrier;
    this.bagPriceWrapper = bagPriceWrapper;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ViewtagBagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagBagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually only when attachToParent is true; that path needs a
    // non-null parent, which the one-argument overload never supplies.
    View root = inflater.inflate(R.layout.viewtag_bag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagBagItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets any of the twenty-four checks jump to the error path below with id
    // set to the failing lookup; with every view up to bag_item_size present and
    // bag_item_voucher_from absent, id is bag_item_voucher_from and nothing later is looked up.
    missingId: {
      id = R.id.bag_add_to_bag_message;
      // Included layouts are looked up as plain View because only the include's root is needed to
      // build the nested binding.
      View bagAddToBagMessage = ViewBindings.findChildViewById(rootView, id);
      if (bagAddToBagMessage == null) {
        break missingId;
      }
      // Binding the include right after its lookup means a missing view inside the confirmation
      // message layout throws from that nested bind before the remaining children here are
      // checked.
      ViewConfirmationMessageBinding binding_bagAddToBagMessage = ViewConfirmationMessageBinding.bind(bagAddToBagMessage);

      id = R.id.bag_buttons_divider;
      View bagButtonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (bagButtonsDivider == null) {
        break missingId;
      }

      id = R.id.bag_buttons_wrapper;
      LinearLayout bagButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bagButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.bag_considered_badge;
      View bagConsideredBadge = ViewBindings.findChildViewById(rootView, id);
      if (bagConsideredBadge == null) {
        break missingId;
      }
      // Same ordering as the confirmation message: the badge include is validated before the
      // add-to-bag button is looked up.
      ViewConsideredBadgeBinding binding_bagConsideredBadge = ViewConsideredBadgeBinding.bind(bagConsideredBadge);

      id = R.id.bag_item_add_to_bag;
      ActionButton bagItemAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (bagItemAddToBag == null) {
        break missingId;
      }

      id = R.id.bag_item_add_to_wish_list;
      ActionButton bagItemAddToWishList = ViewBindings.findChildViewById(rootView, id);
      if (bagItemAddToWishList == null) {
        break missingId;
      }

      id = R.id.bag_item_badge;
      TextView bagItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (bagItemBadge == null) {
        break missingId;
      }

      id = R.id.bag_item_colour;
      TextView bagItemColour = ViewBindings.findChildViewById(rootView, id);
      if (bagItemColour == null) {
        break missingId;
      }

      id = R.id.bag_item_description;
      TextView bagItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (bagItemDescription == null) {
        break missingId;
      }

      id = R.id.bag_item_designer;
      TextView bagItemDesigner = ViewBindings.findChildViewById(rootView, id);
      if (bagItemDesigner == null) {
        break missingId;
      }

      id = R.id.bag_item_error;
      TextView bagItemError = ViewBindings.findChildViewById(rootView, id);
      if (bagItemError == null) {
        break missingId;
      }

      id = R.id.bag_item_final_sale_warning;
      TextView bagItemFinalSaleWarning = ViewBindings.findChildViewById(rootView, id);
      if (bagItemFinalSaleWarning == null) {
        break missingId;
      }

      id = R.id.bag_item_image;
      // Custom view classes use the same generic lookup; the assignment to ProductImageView fails
      // with ClassCastException if the layout places another view class under this ID.
      ProductImageView bagItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bagItemImage == null) {
        break missingId;
      }

      id = R.id.bag_item_image_barrier;
      Barrier bagItemImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bagItemImageBarrier == null) {
        break missingId;
      }

      id = R.id.bag_item_loading;
      ProgressBar bagItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (bagItemLoading == null) {
        break missingId;
      }

      id = R.id.bag_item_message_view;
      MessageView bagItemMessageView = ViewBindings.findChildViewById(rootView, id);
      if (bagItemMessageView == null) {
        break missingId;
      }

      id = R.id.bag_item_quantity;
      TextView bagItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (bagItemQuantity == null) {
        break missingId;
      }

      id = R.id.bag_item_remove;
      ActionButton bagItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (bagItemRemove == null) {
        break missingId;
      }

      id = R.id.bag_item_size;
      TextView bagItemSize = ViewBindings.findChildViewById(rootView, id);
      if (bagItemSize == null) {
        break missingId;
      }

      id = R.id.bag_item_voucher_from;
      TextView bagItemVoucherFrom = ViewBindings.findChildViewById(rootView, id);
      if (bagItemVoucherFrom == null) {
        break missingId;
      }

      id = R.id.bag_item_voucher_recipient;
      TextView bagItemVoucherRecipient = ViewBindings.findChildViewById(rootView, id);
      if (bagItemVoucherRecipient == null) {
        break missingId;
      }

      id = R.id.bag_item_voucher_to;
      TextView bagItemVoucherTo = ViewBindings.findChildViewById(rootView, id);
      if (bagItemVoucherTo == null) {
        break missingId;
      }

      id = R.id.bag_message_view_barrier;
      // Second barrier, checked after the voucher fields; like the image barrier it must exist for
      // bind to succeed.
      Barrier bagMessageViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bagMessageViewBarrier == null) {
        break missingId;
      }

      id = R.id.bag_price_wrapper;
      View bagPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bagPriceWrapper == null) {
        break missingId;
      }
      // The price include is the last lookup, so it is validated only after every other child has
      // been found.
      ViewProductPriceBinding binding_bagPriceWrapper = ViewProductPriceBinding.bind(bagPriceWrapper);

      // No lookup for this field: the root is reused, so a root of any other type fails with
      // ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Argument order must match the constructor's parameter list; same-typed fields such as the
      // many TextViews would be silently swapped if two arguments were reordered.
      return new ViewtagBagItemBinding((ConstraintLayout) rootView, binding_bagAddToBagMessage,
          bagButtonsDivider, bagButtonsWrapper, binding_bagConsideredBadge, bagItemAddToBag,
          bagItemAddToWishList, bagItemBadge, bagItemColour, bagItemDescription, bagItemDesigner,
          bagItemError, bagItemFinalSaleWarning, bagItemImage, bagItemImageBarrier, bagItemLoading,
          bagItemMessageView, bagItemQuantity, bagItemRemove, bagItemSize, bagItemVoucherFrom,
          bagItemVoucherRecipient, bagItemVoucherTo, bagMessageViewBarrier, binding_bagPriceWrapper,
          constraintLayout);
    }
    // id still holds the last assigned ID because the break exits before the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

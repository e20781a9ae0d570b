/*
 * Binds the product row of an order to typed fields, including two nested bindings for the
 * included badge and price sub-layouts. The inflate overloads inflate
 * R.layout.viewtag_order_product_item and pass the root to bind, the only creator of instances.
 * bind walks thirteen ids in a fixed order. It wraps each included view in its own binding object
 * as soon as it is found, and it throws on the first id with no matching view. Once built, every
 * field is final and non-null.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;
import com.dranelix.android.base.ui.view.MessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagOrderProductItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   /**
    * Nested binding for the included badge layout; the badge's own views are reached through this
    * object, not as fields of this class.
    */
   public final ViewConsideredBadgeBinding bagConsideredBadge;
   /**
    * Nested binding for the included price block, reached the same way as the badge.
    */
   public final ViewProductPriceBinding bagPriceWrapper;
   public final TextView colourTextView;
   public final TextView designerTextView;
   public final TextView productCodeTextView;
   public final TextView productDescriptionTextView;
   public final ProductImageView productImageView;
   public final LinearLayout productInformationWrapper;
   public final MessageView productMessageView;
   public final TextView productQuantityTextView;
   public final TextView productStatusTextView;
   public final TextView returnReasonTextView;
   public final TextView sizeTextView;

   /**
    * Private, so only bind creates instances, after every lookup and both nested binds have
    * succeeded.
    */
   private ViewtagOrderProductItemBinding(ConstraintLayout rootView, ViewConsideredBadgeBinding bagConsideredBadge, ViewProductPriceBinding bagPriceWrapper, TextView colourTextView, TextView designerTextView, TextView productCodeTextView, TextView productDescriptionTextView, ProductImageView productImageView, LinearLayout productInformationWrapper, MessageView productMessageView, TextView productQuantityTextView, TextView productStatusTextView, TextView returnReasonTextView, TextView sizeTextView) {
      this.rootView = rootView;
      this.bagConsideredBadge = bagConsideredBadge;
      this.bagPriceWrapper = bagPriceWrapper;
      this.colourTextView = colourTextView;
      this.designerTextView = designerTextView;
      this.productCodeTextView = productCodeTextView;
      this.productDescriptionTextView = productDescriptionTextView;
      this.productImageView = productImageView;
      this.productInformationWrapper = productInformationWrapper;
      this.productMessageView = productMessageView;
      this.productQuantityTextView = productQuantityTextView;
      this.productStatusTextView = productStatusTextView;
      this.returnReasonTextView = returnReasonTextView;
      this.sizeTextView = sizeTextView;
   }

   /**
    * Narrows the return type to ConstraintLayout, so callers can use the root as one without
    * casting.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * With no parent, the root's layout_ attributes have no params to be applied to; prefer the
    * three-argument form when the container is known.
    */
   public static ViewtagOrderProductItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates with attach set to false so the new root, not the parent, reaches bind; attaching is
    * then done by hand, which needs a non-null parent whenever attachToParent is true.
    */
   public static ViewtagOrderProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.viewtag_order_product_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Precondition: rootView is the ConstraintLayout root of this layout, or the final cast throws
    * ClassCastException. id is reassigned before each lookup so that a failure leaves the missing
    * view's id for the error message.
    */
   public static ViewtagOrderProductItemBinding bind(View rootView) {
      int id = R.id.bag_considered_badge;
      View bagConsideredBadge = ViewBindings.findChildViewById(rootView, id);
      TextView colourTextView;
      if (bagConsideredBadge != null) {
         // The nested bind runs at once, before the remaining ids here are checked, so any
         // exception it raises for the badge's own views surfaces ahead of a missing id in this
         // layout.
         ViewConsideredBadgeBinding bagConsideredBadgeBinding = ViewConsideredBadgeBinding.bind(bagConsideredBadge);
         id = R.id.bag_price_wrapper;
         View bagPriceWrapper = ViewBindings.findChildViewById(rootView, id);
         if (bagPriceWrapper != null) {
            // Same pattern for the price block: the wrapper found here becomes the root handed to
            // ViewProductPriceBinding.bind.
            ViewProductPriceBinding bagPriceWrapperBinding = ViewProductPriceBinding.bind(bagPriceWrapper);
            id = R.id.colourTextView;
            colourTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (colourTextView != null) {
               id = R.id.designerTextView;
               TextView designerTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (designerTextView != null) {
                  id = R.id.productCodeTextView;
                  TextView productCodeTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (productCodeTextView != null) {
                     id = R.id.productDescriptionTextView;
                     TextView productDescriptionTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (productDescriptionTextView != null) {
                        id = R.id.productImageView;
                        ProductImageView productImageView = (ProductImageView)ViewBindings.findChildViewById(rootView, id);
                        if (productImageView != null) {
                           id = R.id.product_information_wrapper;
                           LinearLayout productInformationWrapper = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                           if (productInformationWrapper != null) {
                              id = R.id.productMessageView;
                              MessageView productMessageView = (MessageView)ViewBindings.findChildViewById(rootView, id);
                              if (productMessageView != null) {
                                 id = R.id.productQuantityTextView;
                                 TextView productQuantityTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (productQuantityTextView != null) {
                                    id = R.id.productStatusTextView;
                                    TextView productStatusTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (productStatusTextView != null) {
                                       id = R.id.returnReasonTextView;
                                       TextView returnReasonTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (returnReasonTextView != null) {
                                          id = R.id.sizeTextView;
                                          TextView sizeTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (sizeTextView != null) {
                                             // Reached only when all thirteen lookups succeeded;
                                             // the two nested objects, not the raw included views,
                                             // are stored.
                                             return new ViewtagOrderProductItemBinding((ConstraintLayout)rootView, bagConsideredBadgeBinding, bagPriceWrapperBinding, colourTextView, designerTextView, productCodeTextView, productDescriptionTextView, productImageView, productInformationWrapper, productMessageView, productQuantityTextView, productStatusTextView, returnReasonTextView, sizeTextView);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if both included views and colourTextView resolve but designerTextView does not,
      // id is R.id.designerTextView here and the message names it. Had bag_price_wrapper been
      // missing, the message would name that id instead, and no text view would have been
      // searched.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}

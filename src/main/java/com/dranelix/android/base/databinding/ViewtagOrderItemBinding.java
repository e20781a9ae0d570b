/*
 * Holds typed references to the views of the order-item card layout, so callers reach them without
 * repeated lookups. Instances come only from bind, either called directly on an existing view or
 * through the inflate overloads, which inflate R.layout.viewtag_order_item and then hand the new
 * root to bind. bind looks up nine children by id and refuses to build a partial object: the first
 * child it cannot find ends the method with an exception. After construction none of the fields
 * change.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagOrderItemBinding implements ViewBinding {
   private final CardView rootView;
   public final TextView orderCount;
   public final CardView orderCountCircle;
   public final TextView orderDate;
   public final ActionButton orderDeliveryTracking;
   public final TextView orderId;
   public final ProductImageView orderImage;
   public final TextView orderPendingTag;
   public final TextView orderPrice;
   public final TextView orderStatus;

   /**
    * Private, so an instance only comes from bind, which has already checked that every argument
    * is non-null.
    */
   private ViewtagOrderItemBinding(CardView rootView, TextView orderCount, CardView orderCountCircle, TextView orderDate, ActionButton orderDeliveryTracking, TextView orderId, ProductImageView orderImage, TextView orderPendingTag, TextView orderPrice, TextView orderStatus) {
      this.rootView = rootView;
      this.orderCount = orderCount;
      this.orderCountCircle = orderCountCircle;
      this.orderDate = orderDate;
      this.orderDeliveryTracking = orderDeliveryTracking;
      this.orderId = orderId;
      this.orderImage = orderImage;
      this.orderPendingTag = orderPendingTag;
      this.orderPrice = orderPrice;
      this.orderStatus = orderStatus;
   }

   /**
    * Narrows the return type to CardView, so callers can use card methods on the root without
    * casting.
    */
   @Override
   public CardView getRoot() {
      return this.rootView;
   }

   /**
    * With no parent, the inflater has nothing to build layout params from, so the root's own
    * layout_ attributes are dropped; use the three-argument form when the card goes into a known
    * container.
    */
   public static ViewtagOrderItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Always inflates with attach set to false so the call returns the new root rather than the
    * parent, which is what bind needs; the parent is still passed so its layout params apply. If
    * attachToParent is true, parent must not be null or addView throws.
    */
   public static ViewtagOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.viewtag_order_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Precondition: rootView is the CardView root of this layout, or the cast in the return throws
    * ClassCastException. Children are searched under rootView in a fixed order, and id always
    * holds the id being searched, so the exception names the first one missing.
    */
   public static ViewtagOrderItemBinding bind(View rootView) {
      int id = R.id.order_count;
      TextView orderCount = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (orderCount != null) {
         id = R.id.order_count_circle;
         CardView orderCountCircle = (CardView)ViewBindings.findChildViewById(rootView, id);
         if (orderCountCircle != null) {
            id = R.id.order_date;
            TextView orderDate = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (orderDate != null) {
               id = R.id.order_delivery_tracking;
               ActionButton orderDeliveryTracking = (ActionButton)ViewBindings.findChildViewById(rootView, id);
               if (orderDeliveryTracking != null) {
                  id = R.id.order_id;
                  TextView orderId = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (orderId != null) {
                     id = R.id.order_image;
                     ProductImageView orderImage = (ProductImageView)ViewBindings.findChildViewById(rootView, id);
                     if (orderImage != null) {
                        id = R.id.order_pending_tag;
                        TextView orderPendingTag = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (orderPendingTag != null) {
                           id = R.id.order_price;
                           TextView orderPrice = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (orderPrice != null) {
                              id = R.id.order_status;
                              TextView orderStatus = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (orderStatus != null) {
                                 return new ViewtagOrderItemBinding((CardView)rootView, orderCount, orderCountCircle, orderDate, orderDeliveryTracking, orderId, orderImage, orderPendingTag, orderPrice, orderStatus);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if order_count and order_count_circle are found but order_date is not, id still
      // holds R.id.order_date, and the message ends with that id's full resource name in
      // package:id/order_date form; the later six ids are never searched.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}

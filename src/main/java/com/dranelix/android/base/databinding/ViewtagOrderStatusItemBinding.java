/*
 * Binds the order-status section to typed fields under a LinearLayout root. Its text views cover
 * date, id, price, status, tracking number and tracking info, and it also holds a delivery-date
 * sub-layout, a timeline, a message view and a track-order button. The inflate overloads inflate
 * R.layout.viewtag_order_status_item and hand the root to bind, the only creator of instances.
 * bind checks ten ids in a fixed order and wraps the included delivery-date view in its own
 * binding as soon as it is found. The first missing id ends the method with an exception naming
 * it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;
import com.dranelix.android.base.ui.view.MessageView;
import com.dranelix.android.ui.view.TimelineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagOrderStatusItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView orderDetailsDate;
   public final TextView orderDetailsDeliveryTrackingInfo;
   public final TextView orderDetailsId;
   public final TextView orderDetailsPrice;
   public final TextView orderDetailsStatus;
   /**
    * Nested binding for the included delivery-date layout; its inner views are reached through
    * this object rather than as fields here.
    */
   public final ViewOrderTrackingDeliveryDateBinding orderDetailsTrackingDeliveryDate;
   public final TextView orderDetailsTrackingNumber;
   public final TimelineView orderDetailsTrackingTimeline;
   public final MessageView orderInfoMessage;
   public final ActionButton productTrackMyOrderButton;

   /**
    * Private, so only bind builds an instance, after all ten lookups have returned non-null.
    */
   private ViewtagOrderStatusItemBinding(LinearLayout rootView, TextView orderDetailsDate, TextView orderDetailsDeliveryTrackingInfo, TextView orderDetailsId, TextView orderDetailsPrice, TextView orderDetailsStatus, ViewOrderTrackingDeliveryDateBinding orderDetailsTrackingDeliveryDate, TextView orderDetailsTrackingNumber, TimelineView orderDetailsTrackingTimeline, MessageView orderInfoMessage, ActionButton productTrackMyOrderButton) {
      this.rootView = rootView;
      this.orderDetailsDate = orderDetailsDate;
      this.orderDetailsDeliveryTrackingInfo = orderDetailsDeliveryTrackingInfo;
      this.orderDetailsId = orderDetailsId;
      this.orderDetailsPrice = orderDetailsPrice;
      this.orderDetailsStatus = orderDetailsStatus;
      this.orderDetailsTrackingDeliveryDate = orderDetailsTrackingDeliveryDate;
      this.orderDetailsTrackingNumber = orderDetailsTrackingNumber;
      this.orderDetailsTrackingTimeline = orderDetailsTrackingTimeline;
      this.orderInfoMessage = orderInfoMessage;
      this.productTrackMyOrderButton = productTrackMyOrderButton;
   }

   /**
    * Narrows the return type to LinearLayout for callers.
    */
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Passes no parent, so the root's layout_ attributes are not applied; use the three-argument
    * form when the container is known.
    */
   public static ViewtagOrderStatusItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates with attach set to false so the call returns the new root for bind; if
    * attachToParent is true, parent must be non-null for addView.
    */
   public static ViewtagOrderStatusItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.viewtag_order_status_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Precondition: rootView is this layout's LinearLayout root, or the final cast throws
    * ClassCastException. id is updated before each lookup so that the failure message names the
    * view actually missing.
    */
   public static ViewtagOrderStatusItemBinding bind(View rootView) {
      int id = R.id.order_details_date;
      TextView orderDetailsDate = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDate != null) {
         id = R.id.order_details_delivery_tracking_info;
         TextView orderDetailsDeliveryTrackingInfo = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (orderDetailsDeliveryTrackingInfo != null) {
            id = R.id.order_details_id;
            TextView orderDetailsId = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (orderDetailsId != null) {
               id = R.id.order_details_price;
               TextView orderDetailsPrice = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (orderDetailsPrice != null) {
                  id = R.id.order_details_status;
                  TextView orderDetailsStatus = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (orderDetailsStatus != null) {
                     id = R.id.order_details_tracking_delivery_date;
                     // Fetched as a plain View because it is the root of an included layout; typed
                     // access to its contents comes from the nested binding built next.
                     View orderDetailsTrackingDeliveryDate = ViewBindings.findChildViewById(rootView, id);
                     if (orderDetailsTrackingDeliveryDate != null) {
                        // Runs before the later five lookups, so any exception it raises for the
                        // sub-layout's own views surfaces ahead of a missing id further down this
                        // chain.
                        ViewOrderTrackingDeliveryDateBinding orderDetailsTrackingDeliveryDateBinding = ViewOrderTrackingDeliveryDateBinding.bind(orderDetailsTrackingDeliveryDate);
                        id = R.id.order_details_tracking_number;
                        TextView orderDetailsTrackingNumber = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (orderDetailsTrackingNumber != null) {
                           id = R.id.order_details_tracking_timeline;
                           TimelineView orderDetailsTrackingTimeline = (TimelineView)ViewBindings.findChildViewById(rootView, id);
                           if (orderDetailsTrackingTimeline != null) {
                              id = R.id.order_info_message;
                              MessageView orderInfoMessage = (MessageView)ViewBindings.findChildViewById(rootView, id);
                              if (orderInfoMessage != null) {
                                 id = R.id.productTrackMyOrderButton;
                                 ActionButton productTrackMyOrderButton = (ActionButton)ViewBindings.findChildViewById(rootView, id);
                                 if (productTrackMyOrderButton != null) {
                                    // Reached only when every lookup succeeded; the nested binding
                                    // object is stored instead of the raw included view.
                                    return new ViewtagOrderStatusItemBinding((LinearLayout)rootView, orderDetailsDate, orderDetailsDeliveryTrackingInfo, orderDetailsId, orderDetailsPrice, orderDetailsStatus, orderDetailsTrackingDeliveryDateBinding, orderDetailsTrackingNumber, orderDetailsTrackingTimeline, orderInfoMessage, productTrackMyOrderButton);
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

      // Example: if the first six ids resolve but order_details_tracking_number does not, id holds
      // that id, the message names it, and the timeline, message and button are never searched.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}

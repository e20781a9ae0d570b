/*
 * Binds the return-actions block of an order to typed fields on a LinearLayout root: two action
 * buttons, each with a description, plus a message view. The inflate overloads inflate
 * R.layout.viewtag_order_return_item and pass its root to bind. bind checks five ids in order and
 * throws on the first missing one. Instances exist only through bind and never change.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagOrderReturnItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ActionButton orderReturnButton;
   public final TextView orderReturnDescription;
   public final ActionButton orderReturnLabelButton;
   public final TextView orderReturnLabelDescription;
   public final MessageView orderReturnMessageView;

   private ViewtagOrderReturnItemBinding(LinearLayout rootView, ActionButton orderReturnButton, TextView orderReturnDescription, ActionButton orderReturnLabelButton, TextView orderReturnLabelDescription, MessageView orderReturnMessageView) {
      this.rootView = rootView;
      this.orderReturnButton = orderReturnButton;
      this.orderReturnDescription = orderReturnDescription;
      this.orderReturnLabelButton = orderReturnLabelButton;
      this.orderReturnLabelDescription = orderReturnLabelDescription;
      this.orderReturnMessageView = orderReturnMessageView;
   }

   /**
    * Narrows the return type to LinearLayout, so no cast is needed at call sites.
    */
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Passes no parent, so the root's layout_ attributes are not applied.
    */
   public static ViewtagOrderReturnItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates without attaching so that bind gets the new root; attaching is then done by hand,
    * which needs a non-null parent.
    */
   public static ViewtagOrderReturnItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.viewtag_order_return_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * id is reassigned before each lookup, so whichever lookup returns null leaves its own id for
    * the error message.
    */
   public static ViewtagOrderReturnItemBinding bind(View rootView) {
      int id = R.id.orderReturnButton;
      ActionButton orderReturnButton = (ActionButton)ViewBindings.findChildViewById(rootView, id);
      if (orderReturnButton != null) {
         id = R.id.orderReturnDescription;
         TextView orderReturnDescription = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (orderReturnDescription != null) {
            id = R.id.orderReturnLabelButton;
            ActionButton orderReturnLabelButton = (ActionButton)ViewBindings.findChildViewById(rootView, id);
            if (orderReturnLabelButton != null) {
               id = R.id.orderReturnLabelDescription;
               TextView orderReturnLabelDescription = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (orderReturnLabelDescription != null) {
                  id = R.id.orderReturnMessageView;
                  MessageView orderReturnMessageView = (MessageView)ViewBindings.findChildViewById(rootView, id);
                  if (orderReturnMessageView != null) {
                     // The root cast throws ClassCastException if the layout's top element is not
                     // a LinearLayout.
                     return new ViewtagOrderReturnItemBinding((LinearLayout)rootView, orderReturnButton, orderReturnDescription, orderReturnLabelButton, orderReturnLabelDescription, orderReturnMessageView);
                  }
               }
            }
         }
      }

      // Example: if orderReturnButton and orderReturnDescription resolve but
      // orderReturnLabelButton does not, the message names orderReturnLabelButton, and the two
      // later ids are never searched.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}

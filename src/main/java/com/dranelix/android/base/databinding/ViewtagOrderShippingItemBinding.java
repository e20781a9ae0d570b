/*
 * Binds the shipping-address block of an order, a title and a description text view under a
 * LinearLayout root, to typed fields. inflate produces the layout and hands it to bind, which
 * requires both views and throws naming the first one missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagOrderShippingItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView addressDescriptionTextView;
   public final TextView addressTitleTextView;

   private ViewtagOrderShippingItemBinding(LinearLayout rootView, TextView addressDescriptionTextView, TextView addressTitleTextView) {
      this.rootView = rootView;
      this.addressDescriptionTextView = addressDescriptionTextView;
      this.addressTitleTextView = addressTitleTextView;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * No parent is given, so the root's layout_ attributes are not applied.
    */
   public static ViewtagOrderShippingItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates without attaching so the new root, not the parent, reaches bind; attaching is then
    * done by hand, which needs a non-null parent.
    */
   public static ViewtagOrderShippingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.viewtag_order_shipping_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * The description is looked up before the title, so if both are missing the error names
    * addressDescriptionTextView; the root must be a LinearLayout for the final cast.
    */
   public static ViewtagOrderShippingItemBinding bind(View rootView) {
      int id = R.id.addressDescriptionTextView;
      TextView addressDescriptionTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (addressDescriptionTextView != null) {
         id = R.id.addressTitleTextView;
         TextView addressTitleTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (addressTitleTextView != null) {
            return new ViewtagOrderShippingItemBinding((LinearLayout)rootView, addressDescriptionTextView, addressTitleTextView);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}

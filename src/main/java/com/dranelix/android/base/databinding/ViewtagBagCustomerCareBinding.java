/*
 * Binds the viewtag_bag_customer_care layout, a LinearLayout root with email and phone rows, each
 * a LinearLayout container plus a text view, and a title text. inflate produces the view tree and
 * passes it to bind, which checks the five children in declaration order and builds the binding
 * only when all are present. The root is exposed through getRoot, while the children are public
 * final fields.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagBagCustomerCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout: the generic lookup's result is cast on assignment in bind, so a layout
   * element of another class under this ID fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout bagCustomerCareEmailButton;

  @NonNull
  public final TextView bagCustomerCareEmailText;

  @NonNull
  public final LinearLayout bagCustomerCarePhoneButton;

  @NonNull
  public final TextView bagCustomerCarePhoneText;

  @NonNull
  public final TextView bagCustomerCareTitleText;

  private ViewtagBagCustomerCareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bagCustomerCareEmailButton,
      @NonNull TextView bagCustomerCareEmailText,
      @NonNull LinearLayout bagCustomerCarePhoneButton,
      @NonNull TextView bagCustomerCarePhoneText,
      @NonNull TextView bagCustomerCareTitleText) {
    this.rootView = rootView;
    this.bagCustomerCareEmailButton = bagCustomerCareEmailButton;
    this.bagCustomerCareEmailText = bagCustomerCareEmailText;
    this.bagCustomerCarePhoneButton = bagCustomerCarePhoneButton;
    this.bagCustomerCarePhoneText = bagCustomerCarePhoneText;
    this.bagCustomerCareTitleText = bagCustomerCareTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagBagCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagBagCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent; attachment is then done by
    // addView when requested.
    View root = inflater.inflate(R.layout.viewtag_bag_customer_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagBagCustomerCareBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is email button, email text, phone button, phone text, title; with both email
    // views present and the phone button absent, id ends as bag_customer_care_phone_button and the
    // message names it.
    missingId: {
      id = R.id.bag_customer_care_email_button;
      LinearLayout bagCustomerCareEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (bagCustomerCareEmailButton == null) {
        break missingId;
      }

      id = R.id.bag_customer_care_email_text;
      TextView bagCustomerCareEmailText = ViewBindings.findChildViewById(rootView, id);
      if (bagCustomerCareEmailText == null) {
        break missingId;
      }

      id = R.id.bag_customer_care_phone_button;
      LinearLayout bagCustomerCarePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (bagCustomerCarePhoneButton == null) {
        break missingId;
      }

      id = R.id.bag_customer_care_phone_text;
      TextView bagCustomerCarePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (bagCustomerCarePhoneText == null) {
        break missingId;
      }

      id = R.id.bag_customer_care_title_text;
      TextView bagCustomerCareTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bagCustomerCareTitleText == null) {
        break missingId;
      }

      // The cast depends on the layout root being a LinearLayout, matching the rootView field
      // type.
      return new ViewtagBagCustomerCareBinding((LinearLayout) rootView,
          bagCustomerCareEmailButton, bagCustomerCareEmailText, bagCustomerCarePhoneButton,
          bagCustomerCarePhoneText, bagCustomerCareTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, so callers see which ID
    // failed rather than a bare null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

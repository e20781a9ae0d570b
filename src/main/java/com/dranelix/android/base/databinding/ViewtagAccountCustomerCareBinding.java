/*
 * Wraps the viewtag_account_customer_care layout and exposes a customerCare TextView plus two
 * groups, email and phone, each made of a ConstraintLayout, a FrameLayout and a TextView, all
 * found under the root ConstraintLayout. inflate builds the view tree and delegates to bind, which
 * can also be used on an existing view. bind returns only when all seven children are found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagAccountCustomerCareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerCare;

  @NonNull
  public final ConstraintLayout email;

  @NonNull
  public final FrameLayout emailIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ConstraintLayout phone;

  @NonNull
  public final FrameLayout phoneIcon;

  @NonNull
  public final TextView phoneText;

  /**
   * Private; bind passes every looked-up child here, so no field is ever null on a built instance.
   */
  private ViewtagAccountCustomerCareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerCare, @NonNull ConstraintLayout email,
      @NonNull FrameLayout emailIcon, @NonNull TextView emailText, @NonNull ConstraintLayout phone,
      @NonNull FrameLayout phoneIcon, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.customerCare = customerCare;
    this.email = email;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagAccountCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, which leaves the root detached and without parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAccountCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. Attaching waits for the check below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewtag_account_customer_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAccountCustomerCareBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Children are checked in declared field order: customerCare, then the email trio, then the
    // phone trio.
    missingId: {
      id = R.id.customer_care;
      TextView customerCare = ViewBindings.findChildViewById(rootView, id);
      if (customerCare == null) {
        break missingId;
      }

      id = R.id.email;
      ConstraintLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_icon;
      FrameLayout emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phone;
      ConstraintLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      FrameLayout phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root cast is done last, so a root of another type fails with ClassCastException only
      // after every child has been found.
      return new ViewtagAccountCustomerCareBinding((ConstraintLayout) rootView, customerCare, email,
          emailIcon, emailText, phone, phoneIcon, phoneText);
    }
    // For example, with only phone_icon and phone_text missing, phone_icon is reported because it
    // comes first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

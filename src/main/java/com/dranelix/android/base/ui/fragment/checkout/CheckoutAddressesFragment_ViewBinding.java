/*
 * Binds nine views of a CheckoutAddressesFragment's layout to its fields through ButterKnife's
 * Unbinder contract, then releases them again. The constructor looks up each view under the given
 * root and assigns it. Later, unbind nulls every one of those fields and forgets the target, so it
 * can run only once. The error and loading ids are the same ones
 * PaymentMethodsFragment_ViewBinding looks up, so both layouts must contain those views.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class CheckoutAddressesFragment_ViewBinding implements Unbinder {
  private CheckoutAddressesFragment target;

  public CheckoutAddressesFragment_ViewBinding(CheckoutAddressesFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from source, so a layout missing any of these ids fails at bind time rather than later.
    target.emptyView = Utils.findRequiredView(source, R.id.view_error, "field 'emptyView'");
    // The AsType variant also casts, and fails if the view found is not of the stated class.
    target.errorTopText = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorTopText'", TextView.class);
    target.errorBottomText = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorBottomText'", TextView.class);
    target.errorBottomButton = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'errorBottomButton'", ActionButton.class);
    target.addAddressFab = Utils.findRequiredViewAsType(source, R.id.shipping_address_fab, "field 'addAddressFab'", FloatingActionButton.class);
    target.shippingAddressWrapper = Utils.findRequiredView(source, R.id.shipping_address_wrapper, "field 'shippingAddressWrapper'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shipping_address_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.view_loading, "field 'progressBar'");
    target.button = Utils.findRequiredViewAsType(source, R.id.shipping_address_button, "field 'button'", ActionButton.class);
  }

  @Override
  public void unbind() {
    CheckoutAddressesFragment target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.errorTopText = null;
    target.errorBottomText = null;
    target.errorBottomButton = null;
    target.addAddressFab = null;
    target.shippingAddressWrapper = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.button = null;
  }
}

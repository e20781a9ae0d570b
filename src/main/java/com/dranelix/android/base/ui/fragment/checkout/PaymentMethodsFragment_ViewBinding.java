/*
 * Binds nine views of a PaymentMethodsFragment's layout to its fields through ButterKnife's
 * Unbinder, and unbind releases them. Besides the error and loading views also looked up by
 * CheckoutAddressesFragment_ViewBinding, it binds a ConstraintLayout Group wrapper, the list, a
 * confirm button and a toolbar progress view.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class PaymentMethodsFragment_ViewBinding implements Unbinder {
  private PaymentMethodsFragment target;

  public PaymentMethodsFragment_ViewBinding(PaymentMethodsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if its id is missing, so
    // the layout must contain all nine ids.
    target.emptyView = Utils.findRequiredView(source, R.id.view_error, "field 'emptyView'");
    target.errorTopText = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorTopText'", TextView.class);
    target.errorBottomText = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorBottomText'", TextView.class);
    target.errorBottomButton = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'errorBottomButton'", ActionButton.class);
    // Typed as Group, so the view at payment_methods_wrapper must be a ConstraintLayout Group or
    // the cast check fails.
    target.paymentMethodsWrapper = Utils.findRequiredViewAsType(source, R.id.payment_methods_wrapper, "field 'paymentMethodsWrapper'", Group.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payment_methods_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.view_loading, "field 'progressBar'");
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.payment_methods_button, "field 'confirmButton'", ActionButton.class);
    target.toolbarProgressBar = Utils.findRequiredView(source, R.id.payment_methods_toolbar_progress_bar, "field 'toolbarProgressBar'");
  }

  @Override
  public void unbind() {
    PaymentMethodsFragment target = this.target;
    // Nulling the target first means a repeated unbind throws instead of clearing twice; the
    // fields are then nulled so the fragment keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.errorTopText = null;
    target.errorBottomText = null;
    target.errorBottomButton = null;
    target.paymentMethodsWrapper = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.confirmButton = null;
    target.toolbarProgressBar = null;
  }
}

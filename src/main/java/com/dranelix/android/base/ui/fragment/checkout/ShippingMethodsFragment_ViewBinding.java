/*
 * Connects a ShippingMethodsFragment to its views with ButterKnife. The constructor looks up six
 * views under the given root by resource id and stores them in the fragment's fields. unbind sets
 * those same fields back to null. Construction must come first, and unbind can succeed only once
 * per binding.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class ShippingMethodsFragment_ViewBinding implements Unbinder {
  private ShippingMethodsFragment target;

  /**
   * Each lookup throws an exception naming the field if its id is not found under source. The
   * typed lookups also throw if the view is not of the requested class. confirmationButton and
   * errorView are stored as plain views without a type check.
   */
  public ShippingMethodsFragment_ViewBinding(ShippingMethodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checkout_shipping_methods_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.confirmationButton = Utils.findRequiredView(source, R.id.checkout_shipping_methods_button, "field 'confirmationButton'");
    target.errorView = Utils.findRequiredView(source, R.id.checkout_shipping_methods_error_view, "field 'errorView'");
    target.errorTopTextView = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorTopTextView'", TextView.class);
    target.errorBottomTextView = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorBottomTextView'", TextView.class);
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'errorButton'", ActionButton.class);
  }

  @Override
  public void unbind() {
    ShippingMethodsFragment target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.confirmationButton = null;
    target.errorView = null;
    target.errorTopTextView = null;
    target.errorBottomTextView = null;
    target.errorButton = null;
  }
}

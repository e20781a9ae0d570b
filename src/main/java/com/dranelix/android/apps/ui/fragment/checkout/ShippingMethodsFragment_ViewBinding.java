/*
 * Binds one optional RecyclerView into a ShippingMethodsFragment and clears it on unbind. A second
 * unbind throws.
 */
package com.dranelix.android.apps.ui.fragment.checkout;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public final class ShippingMethodsFragment_ViewBinding implements Unbinder {
  private ShippingMethodsFragment target;

  @UiThread
  public ShippingMethodsFragment_ViewBinding(ShippingMethodsFragment target, View source) {
    this.target = target;

    // The optional lookup leaves methodsRecyclerView null instead of throwing when the layout
    // lacks this id, so the fragment must cope with a null list.
    target.methodsRecyclerView = Utils.findOptionalViewAsType(source, R.id.checkout_shipping_methods_recycle_view, "field 'methodsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShippingMethodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.methodsRecyclerView = null;
  }
}

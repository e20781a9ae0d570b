/*
 * Binds the button, list and toolbar of a CheckoutItemsFragment by id, with each one required and
 * type-checked. unbind sets them back to null and works only once per binding.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * Binds the views of a CheckoutItemsFragment, and clears them in unbind.
 */
public final class CheckoutItemsFragment_ViewBinding implements Unbinder {
  private CheckoutItemsFragment target;

  public CheckoutItemsFragment_ViewBinding(CheckoutItemsFragment target, View source) {
    this.target = target;

    target.checkoutItemsButton = Utils.findRequiredViewAsType(source, R.id.checkout_items_button, "field 'checkoutItemsButton'", ActionButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checkout_items_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.checkout_items_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CheckoutItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any second unbind throw at the check above.
    this.target = null;

    target.checkoutItemsButton = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}

/*
 * Takes the confirmation fragment's recycler view and progress bar from the inflated layout when
 * it is built, and sets both fields back to null on unbind.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a CheckoutOrderConfirmationFragment, and clears them in unbind.
 */
public final class CheckoutOrderConfirmationFragment_ViewBinding implements Unbinder {
  private CheckoutOrderConfirmationFragment target;

  public CheckoutOrderConfirmationFragment_ViewBinding(CheckoutOrderConfirmationFragment target, View source) {
    this.target = target;

    // The lookup fails with the quoted field description if the layout has no such id or holds
    // another view type there.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    CheckoutOrderConfirmationFragment target = this.target;
    // The target is cleared before the fields, so it doubles as the bound flag: a second unbind
    // finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}

/*
 * Binds the checkout list and toolbar progress view of a CheckoutFragment through ButterKnife's
 * Unbinder; unbind nulls both fields and the target, so a second call throws.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public final class CheckoutFragment_ViewBinding implements Unbinder {
  private CheckoutFragment target;

  public CheckoutFragment_ViewBinding(CheckoutFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checkout_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbarProgressBar = Utils.findRequiredView(source, R.id.checkout_toolbar_progress_bar, "field 'toolbarProgressBar'");
  }

  @Override
  public void unbind() {
    CheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbarProgressBar = null;
  }
}

/*
 * ButterKnife binding for WalletFragment: the constructor finds six views in the source view by id
 * and stores them in the fragment's fields, and unbind() sets those fields back to null. Each id
 * must exist in the inflated layout, because the required lookups throw if a view is missing. The
 * typed lookups also fail when a view is not of the expected class.
 */
package com.dranelix.android.base.ui.fragment.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private WalletFragment target;

  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // The error container is kept as a plain View, so this lookup needs no type cast.
    target.errorView = Utils.findRequiredView(source, R.id.payment_details_view_error, "field 'errorView'");
    target.errorTopText = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorTopText'", TextView.class);
    target.errorBottomText = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorBottomText'", TextView.class);
    target.errorBottomButton = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'errorBottomButton'", ActionButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payment_details_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.walletAddFab = Utils.findRequiredViewAsType(source, R.id.payment_details_fab, "field 'walletAddFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind() throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from keeping the old view hierarchy alive after
    // unbinding.
    target.errorView = null;
    target.errorTopText = null;
    target.errorBottomText = null;
    target.errorBottomButton = null;
    target.recyclerView = null;
    target.walletAddFab = null;
  }
}

/*
 * Connects the views of a BagFragment's layout to its fields and later releases them. The
 * constructor looks up each view by ID inside the given source view and assigns it to the
 * fragment. unbind clears those same fields and the stored target, and it can succeed only once
 * per binding.
 */
package com.dranelix.android.base.zlayer.features.bag.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;
import com.dranelix.android.ui.view.ActionButton;

public final class BagFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; null marks the binding as already released.
   */
  private BagFragment target;

  public BagFragment_ViewBinding(BagFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source, and the AsType form also throws if the
    // view has a different class. The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bag_drawer_list, "field 'recyclerView'", RecyclerView.class);
    // Plain findRequiredView returns the view typed only as View, with no cast to a specific
    // widget class.
    target.loginWrapper = Utils.findRequiredView(source, R.id.bag_login_wrapper, "field 'loginWrapper'");
    target.progressBar = Utils.findRequiredView(source, R.id.bag_drawer_progress_bar, "field 'progressBar'");
    target.bagTotalCountWrapper = Utils.findRequiredViewAsType(source, R.id.bag_total_count_wrapper, "field 'bagTotalCountWrapper'", AppBarLayout.class);
    target.bagTotalCount = Utils.findRequiredViewAsType(source, R.id.bag_total_count, "field 'bagTotalCount'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.bag_empty_view, "field 'emptyView'");
    target.emptyViewTextTop = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_text_top, "field 'emptyViewTextTop'", TextView.class);
    target.emptyViewTextBottom = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_text_bottom, "field 'emptyViewTextBottom'", TextView.class);
    target.emptyViewButtonBottom = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_button_bottom, "field 'emptyViewButtonBottom'", ActionButton.class);
    target.emptyViewSignIn = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_sign_in, "field 'emptyViewSignIn'", ActionButton.class);
    target.purchaseButton = Utils.findRequiredViewAsType(source, R.id.proceed_to_purchase_button, "field 'purchaseButton'", ActionButton.class);
    target.priceWrapper = Utils.findRequiredViewAsType(source, R.id.bag_price_wrapper, "field 'priceWrapper'", LinearLayout.class);
    target.bagPriceLabel = Utils.findRequiredViewAsType(source, R.id.bag_total_price_label, "field 'bagPriceLabel'", TextView.class);
    target.bagPrice = Utils.findRequiredViewAsType(source, R.id.bag_total_price, "field 'bagPrice'", TextView.class);
    target.amountSavedWrapper = Utils.findRequiredViewAsType(source, R.id.bag_amount_saved_wrapper, "field 'amountSavedWrapper'", LinearLayout.class);
    target.amountSaved = Utils.findRequiredViewAsType(source, R.id.bag_amount_saved, "field 'amountSaved'", TextView.class);
    target.localTaxInfo = Utils.findRequiredViewAsType(source, R.id.bag_local_tax_info, "field 'localTaxInfo'", MessageView.class);
    target.toolbarProgressBar = Utils.findRequiredView(source, R.id.bag_toolbar_progress_bar, "field 'toolbarProgressBar'");
  }

  @Override
  public void unbind() {
    // Reading the target into a local lets the field be cleared before the views are, so a second
    // call finds null and throws.
    BagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding views once the binding is
    // released. They are the same eighteen fields the constructor set.
    target.recyclerView = null;
    target.loginWrapper = null;
    target.progressBar = null;
    target.bagTotalCountWrapper = null;
    target.bagTotalCount = null;
    target.emptyView = null;
    target.emptyViewTextTop = null;
    target.emptyViewTextBottom = null;
    target.emptyViewButtonBottom = null;
    target.emptyViewSignIn = null;
    target.purchaseButton = null;
    target.priceWrapper = null;
    target.bagPriceLabel = null;
    target.bagPrice = null;
    target.amountSavedWrapper = null;
    target.amountSaved = null;
    target.localTaxInfo = null;
    target.toolbarProgressBar = null;
  }
}

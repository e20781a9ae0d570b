/*
 * Connects a BagDrawerNewFragment to the views of its inflated layout and sends clicks on three
 * buttons back to the fragment. The constructor looks up each view by id in source and stores it
 * on a fragment field. It also keeps its own reference to each clickable view. unbind later nulls
 * every fragment field and detaches the listeners through those kept references. Each binding
 * serves one bind and unbind cycle, because unbind clears target and a second call throws.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.BrandButton;

public class BagDrawerNewFragment_ViewBinding implements Unbinder {
  private BagDrawerNewFragment target;

  /**
   * The binding keeps this and the other clickable views itself, so unbind can still remove their
   * listeners after the fragment fields are nulled.
   */
  private View emptyViewButtonBottomView;

  private View emptyViewSignInView;

  private View purchaseButtonView;

  @UiThread
  public BagDrawerNewFragment_ViewBinding(final BagDrawerNewFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source or the view is not of the given
    // class, and the description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.bag_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bag_drawer_list, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.bag_drawer_progress_bar, "field 'progressBar'");
    target.emptyView = Utils.findRequiredView(source, R.id.bag_empty_view, "field 'emptyView'");
    target.emptyViewTextTop = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_text_top, "field 'emptyViewTextTop'", TextView.class);
    target.emptyViewTextBottom = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_text_bottom, "field 'emptyViewTextBottom'", TextView.class);
    // This view is fetched once as a plain View, so the same reference can be cast for the field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.bag_empty_view_button_bottom, "field 'emptyViewButtonBottom' and method 'onEmptyViewClick'");
    target.emptyViewButtonBottom = Utils.castView(view, R.id.bag_empty_view_button_bottom, "field 'emptyViewButtonBottom'", BrandButton.class);
    emptyViewButtonBottomView = view;
    // The debouncing listener ignores clicks that follow each other too closely, so a rapid double
    // tap reaches onEmptyViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bag_empty_view_sign_in, "field 'emptyViewSignIn' and method 'onSignInButtonClick'");
    target.emptyViewSignIn = Utils.castView(view, R.id.bag_empty_view_sign_in, "field 'emptyViewSignIn'", BrandButton.class);
    emptyViewSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.proceed_to_purchase_button, "field 'purchaseButton', method 'onPurchaseButtonClick', and method 'onPurchaseButtonLongClick'");
    target.purchaseButton = Utils.castView(view, R.id.proceed_to_purchase_button, "field 'purchaseButton'", BrandButton.class);
    purchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseButtonClick();
      }
    });
    // The long click listener is not debounced. Its boolean, taken from onPurchaseButtonLongClick,
    // tells Android whether the press was consumed, and true stops a click from following it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onPurchaseButtonLongClick();
      }
    });
    target.priceWrapper = Utils.findRequiredViewAsType(source, R.id.bag_price_wrapper, "field 'priceWrapper'", LinearLayout.class);
    target.bagPriceLabel = Utils.findRequiredViewAsType(source, R.id.bag_total_price_label, "field 'bagPriceLabel'", TextView.class);
    target.bagPrice = Utils.findRequiredViewAsType(source, R.id.bag_total_price, "field 'bagPrice'", TextView.class);
    target.amountSavedWrapper = Utils.findRequiredViewAsType(source, R.id.bag_amount_saved_wrapper, "field 'amountSavedWrapper'", LinearLayout.class);
    target.amountSavedLabel = Utils.findRequiredViewAsType(source, R.id.bag_amount_saved_label, "field 'amountSavedLabel'", TextView.class);
    target.amountSaved = Utils.findRequiredViewAsType(source, R.id.bag_amount_saved, "field 'amountSaved'", TextView.class);
    target.bagTitle = Utils.findRequiredViewAsType(source, R.id.bag_title, "field 'bagTitle'", TextView.class);
    target.toolbarProgressBar = Utils.findRequiredView(source, R.id.bag_toolbar_progress_bar, "field 'toolbarProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BagDrawerNewFragment target = this.target;
    // Because the first unbind sets target to null, any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without still holding
    // those views.
    target.toolbar = null;
    target.recyclerView = null;
    target.progressBar = null;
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
    target.amountSavedLabel = null;
    target.amountSaved = null;
    target.bagTitle = null;
    target.toolbarProgressBar = null;

    // Each anonymous listener captures target, so leaving one attached would keep the fragment
    // reachable from its views.
    emptyViewButtonBottomView.setOnClickListener(null);
    emptyViewButtonBottomView = null;
    emptyViewSignInView.setOnClickListener(null);
    emptyViewSignInView = null;
    purchaseButtonView.setOnClickListener(null);
    // The purchase button is the only view here with two listeners, so both are cleared.
    purchaseButtonView.setOnLongClickListener(null);
    purchaseButtonView = null;
  }
}

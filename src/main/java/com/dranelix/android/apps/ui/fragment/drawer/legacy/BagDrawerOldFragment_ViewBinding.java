/*
 * Connects BagDrawerOldFragment's @BindView fields to views found by id in the inflated layout and
 * routes clicks on three buttons to its @OnClick methods. The constructor does all lookups and
 * listener wiring at once; unbind undoes both and may be called only once.
 */
package com.dranelix.android.apps.ui.fragment.drawer.legacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.BrandButton;

public class BagDrawerOldFragment_ViewBinding implements Unbinder {
  private BagDrawerOldFragment target;

  /**
   * The three click-target views are kept here as well as in the fragment, because unbind nulls
   * the fragment's fields before it removes the listeners.
   */
  private View emptyViewButtonBottomView;

  private View emptyViewSignInView;

  private View purchaseButtonView;

  /**
   * Each required lookup throws IllegalStateException, naming the field, when the id is missing
   * from source or the found view is not of the expected type.
   */
  @UiThread
  public BagDrawerOldFragment_ViewBinding(final BagDrawerOldFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.bag_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bag_drawer_list, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.bag_drawer_progress_bar, "field 'progressBar'");
    target.emptyView = Utils.findRequiredView(source, R.id.bag_empty_view, "field 'emptyView'");
    target.emptyViewTextTop = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_text_top, "field 'emptyViewTextTop'", TextView.class);
    // One lookup serves both the emptyViewTextBottom field and the onEmptyViewClick listener,
    // which is why its description names both.
    View view = Utils.findRequiredView(source, R.id.bag_empty_view_button_bottom, "field 'emptyViewTextBottom' and method 'onEmptyViewClick'");
    target.emptyViewTextBottom = Utils.castView(view, R.id.bag_empty_view_button_bottom, "field 'emptyViewTextBottom'", BrandButton.class);
    emptyViewButtonBottomView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous one, so rapid taps do not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewClick();
      }
    });
    target.emptyViewOffline = Utils.findRequiredView(source, R.id.bag_empty_view_offline, "field 'emptyViewOffline'");
    target.emptyViewOfflineLine = Utils.findRequiredView(source, R.id.bag_empty_view_offline_line, "field 'emptyViewOfflineLine'");
    target.emptyViewOfflineLastSynced = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_offline_last_synced, "field 'emptyViewOfflineLastSynced'", TextView.class);
    // The local view variable is reused for each button, so its reference is copied into a field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.bag_empty_view_sign_in, "field 'emptyViewSignIn' and method 'onSignInButtonClick'");
    target.emptyViewSignIn = Utils.castView(view, R.id.bag_empty_view_sign_in, "field 'emptyViewSignIn'", BrandButton.class);
    emptyViewSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.proceed_to_purchase_button, "field 'purchaseButton' and method 'onPurchaseButtonClick'");
    target.purchaseButton = Utils.castView(view, R.id.proceed_to_purchase_button, "field 'purchaseButton'", BrandButton.class);
    purchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseButtonClick();
      }
    });
    target.priceWrapper = Utils.findRequiredViewAsType(source, R.id.bag_price_wrapper, "field 'priceWrapper'", LinearLayout.class);
    target.bagPriceLabel = Utils.findRequiredViewAsType(source, R.id.bag_total_price_label, "field 'bagPriceLabel'", TextView.class);
    target.bagPrice = Utils.findRequiredViewAsType(source, R.id.bag_total_price, "field 'bagPrice'", TextView.class);
    target.bagTitle = Utils.findRequiredViewAsType(source, R.id.bag_title, "field 'bagTitle'", TextView.class);
    target.toolbarProgressBar = Utils.findRequiredView(source, R.id.bag_toolbar_progress_bar, "field 'toolbarProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BagDrawerOldFragment target = this.target;
    // Nulling target right after the check makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, which is what the null checks in the
    // fragment's hide runnable and showBagSynced guard against.
    target.toolbar = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.emptyView = null;
    target.emptyViewTextTop = null;
    target.emptyViewTextBottom = null;
    target.emptyViewOffline = null;
    target.emptyViewOfflineLine = null;
    target.emptyViewOfflineLastSynced = null;
    target.emptyViewSignIn = null;
    target.purchaseButton = null;
    target.priceWrapper = null;
    target.bagPriceLabel = null;
    target.bagPrice = null;
    target.bagTitle = null;
    target.toolbarProgressBar = null;

    // Listeners are removed through the kept references, since the fragment's own fields were
    // nulled just above.
    emptyViewButtonBottomView.setOnClickListener(null);
    emptyViewButtonBottomView = null;
    emptyViewSignInView.setOnClickListener(null);
    emptyViewSignInView = null;
    purchaseButtonView.setOnClickListener(null);
    purchaseButtonView = null;
  }
}

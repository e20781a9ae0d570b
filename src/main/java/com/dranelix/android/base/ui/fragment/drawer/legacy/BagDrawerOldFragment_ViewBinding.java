/*
 * Connects a BagDrawerOldFragment to views inside an inflated layout and wires three of them to
 * click handlers on the fragment. The constructor looks up each view by id in the source view,
 * checks its type and assigns it straight to a fragment field. Any missing or wrongly typed view
 * makes construction fail. unbind reverses this by nulling every bound field and detaching the
 * click listeners, and it may run only once per binding. After that the fragment's view fields are
 * null.
 */
package com.dranelix.android.base.ui.fragment.drawer.legacy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;
import com.dranelix.android.ui.view.ActionButton;

public class BagDrawerOldFragment_ViewBinding implements Unbinder {
  private BagDrawerOldFragment target;

  /**
   * These views are kept apart from the fragment's fields so that unbind can still reach the three
   * clickable views and clear their listeners after those fields have been nulled.
   */
  private View emptyViewButtonBottomView;

  private View emptyViewSignInView;

  private View purchaseButtonView;

  public BagDrawerOldFragment_ViewBinding(final BagDrawerOldFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field from the quoted string, if the id
    // is absent from source. The AsType variants also fail if the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.bag_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bag_drawer_list, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.bag_drawer_progress_bar, "field 'progressBar'");
    target.bagTotalCountWrapper = Utils.findRequiredViewAsType(source, R.id.bag_total_count_wrapper, "field 'bagTotalCountWrapper'", AppBarLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.bag_empty_view, "field 'emptyView'");
    target.emptyViewTextTop = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_text_top, "field 'emptyViewTextTop'", TextView.class);
    // A view that also gets a click handler is found once, cast for the field, then reused through
    // the local view for the listener. The quoted text names both uses, so a failure message names
    // the handler too.
    view = Utils.findRequiredView(source, R.id.bag_empty_view_button_bottom, "field 'emptyViewTextBottom' and method 'onEmptyViewClick'");
    target.emptyViewTextBottom = Utils.castView(view, R.id.bag_empty_view_button_bottom, "field 'emptyViewTextBottom'", ActionButton.class);
    emptyViewButtonBottomView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a fast double tap calls onEmptyViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyViewClick();
      }
    });
    target.emptyViewOffline = Utils.findRequiredView(source, R.id.bag_empty_view_offline, "field 'emptyViewOffline'");
    target.emptyViewOfflineLine = Utils.findRequiredView(source, R.id.bag_empty_view_offline_line, "field 'emptyViewOfflineLine'");
    target.emptyViewOfflineLastSynced = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_offline_last_synced, "field 'emptyViewOfflineLastSynced'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bag_empty_view_sign_in, "field 'emptyViewSignIn' and method 'onSignInButtonClick'");
    target.emptyViewSignIn = Utils.castView(view, R.id.bag_empty_view_sign_in, "field 'emptyViewSignIn'", ActionButton.class);
    emptyViewSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignInButtonClick();
      }
    });
    target.messageView = Utils.findRequiredViewAsType(source, R.id.bag_local_tax_info, "field 'messageView'", MessageView.class);
    view = Utils.findRequiredView(source, R.id.proceed_to_purchase_button, "field 'purchaseButton' and method 'onPurchaseButtonClick'");
    target.purchaseButton = Utils.castView(view, R.id.proceed_to_purchase_button, "field 'purchaseButton'", ActionButton.class);
    purchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseButtonClick();
      }
    });
    target.priceWrapper = Utils.findRequiredViewAsType(source, R.id.bag_price_wrapper, "field 'priceWrapper'", LinearLayout.class);
    target.bagPriceLabel = Utils.findRequiredViewAsType(source, R.id.bag_total_price_label, "field 'bagPriceLabel'", TextView.class);
    target.bagPrice = Utils.findRequiredViewAsType(source, R.id.bag_total_price, "field 'bagPrice'", TextView.class);
    target.bagTitle = Utils.findRequiredViewAsType(source, R.id.bag_title, "field 'bagTitle'", TextView.class);
    target.bagLoginWrapper = Utils.findRequiredView(source, R.id.bag_login_wrapper, "field 'bagLoginWrapper'");
    target.toolbarProgressBar = Utils.findRequiredView(source, R.id.bag_toolbar_progress_bar, "field 'toolbarProgressBar'");
  }

  @Override
  public void unbind() {
    BagDrawerOldFragment target = this.target;
    // Clearing target first means a second unbind finds null and throws here. Without this, it
    // would go on to call setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.bagTotalCountWrapper = null;
    target.emptyView = null;
    target.emptyViewTextTop = null;
    target.emptyViewTextBottom = null;
    target.emptyViewOffline = null;
    target.emptyViewOfflineLine = null;
    target.emptyViewOfflineLastSynced = null;
    target.emptyViewSignIn = null;
    target.messageView = null;
    target.purchaseButton = null;
    target.priceWrapper = null;
    target.bagPriceLabel = null;
    target.bagPrice = null;
    target.bagTitle = null;
    target.bagLoginWrapper = null;
    target.toolbarProgressBar = null;

    // The anonymous listeners hold a reference to the fragment. Removing them stops these views
    // from keeping the fragment reachable or from delivering clicks to it after unbind.
    emptyViewButtonBottomView.setOnClickListener(null);
    emptyViewButtonBottomView = null;
    emptyViewSignInView.setOnClickListener(null);
    emptyViewSignInView = null;
    purchaseButtonView.setOnClickListener(null);
    purchaseButtonView = null;
  }
}

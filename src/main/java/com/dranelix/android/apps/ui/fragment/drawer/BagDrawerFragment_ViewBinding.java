/*
 * Connects BagDrawerFragment to its layout. The constructor finds each required view by id, casts
 * it to the field's type and stores it in the fragment. It also attaches click listeners to three
 * buttons that call the fragment's click handlers. unbind reverses this by nulling the fragment's
 * fields and detaching those listeners, and it can succeed only once per binding.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.BrandButton;

public class BagDrawerFragment_ViewBinding<T extends BagDrawerFragment> implements Unbinder {
  protected T target;

  /**
   * These fields keep the three clickable views so unbind can still detach their listeners after
   * the fragment's own fields are nulled.
   */
  private View view2131755397;

  private View view2131755401;

  private View view2131755205;

  @UiThread
  public BagDrawerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.bag_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bag_drawer_list, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.bag_drawer_progress_bar, "field 'progressBar'");
    target.emptyView = Utils.findRequiredView(source, R.id.bag_empty_view, "field 'emptyView'");
    target.emptyViewTextTop = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_text_top, "field 'emptyViewTextTop'", TextView.class);
    // This view is both stored in a field and given a click handler, so its lookup names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.bag_empty_view_text_bottom, "field 'emptyViewTextBottom' and method 'onEmptyViewClick'");
    target.emptyViewTextBottom = Utils.castView(view, R.id.bag_empty_view_text_bottom, "field 'emptyViewTextBottom'", BrandButton.class);
    view2131755397 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one burst of taps runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewClick();
      }
    });
    target.emptyViewOffline = Utils.findRequiredView(source, R.id.bag_empty_view_offline, "field 'emptyViewOffline'");
    target.emptyViewOfflineLine = Utils.findRequiredView(source, R.id.bag_empty_view_offline_line, "field 'emptyViewOfflineLine'");
    target.emptyViewOfflineLastSynced = Utils.findRequiredViewAsType(source, R.id.bag_empty_view_offline_last_synced, "field 'emptyViewOfflineLastSynced'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bag_empty_view_sign_in, "field 'emptyViewSignIn' and method 'onSignInButtonClick'");
    target.emptyViewSignIn = Utils.castView(view, R.id.bag_empty_view_sign_in, "field 'emptyViewSignIn'", BrandButton.class);
    view2131755401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClick();
      }
    });
    // Same pattern for the purchase button, wired to onPurchaseButtonClick.
    view = Utils.findRequiredView(source, R.id.proceed_to_purchase_button, "field 'purchaseButton' and method 'onPurchaseButtonClick'");
    target.purchaseButton = Utils.castView(view, R.id.proceed_to_purchase_button, "field 'purchaseButton'", BrandButton.class);
    view2131755205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseButtonClick();
      }
    });
    target.bagPrice = Utils.findRequiredViewAsType(source, R.id.bag_total_price, "field 'bagPrice'", TextView.class);
    target.bagTitle = Utils.findRequiredViewAsType(source, R.id.bag_title, "field 'bagTitle'", TextView.class);
    target.toolbarProgressBar = Utils.findRequiredView(source, R.id.bag_toolbar_progress_bar, "field 'toolbarProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.bagPrice = null;
    target.bagTitle = null;
    target.toolbarProgressBar = null;

    // Listeners are removed through the kept references, since the fragment's fields are already
    // null at this point.
    view2131755397.setOnClickListener(null);
    view2131755397 = null;
    view2131755401.setOnClickListener(null);
    view2131755401 = null;
    view2131755205.setOnClickListener(null);
    view2131755205 = null;

    this.target = null;
  }
}

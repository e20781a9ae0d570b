/*
 * Attaches the payment methods screen's views and click handlers to a PaymentMethodsFragment and
 * detaches them again. The constructor fills the empty-state views, the list, its wrapper, the
 * add-card button and the loading view. It sends clicks from both the error button and the
 * add-card button to onCardAddClick through DebouncingOnClickListener. The view2131362881 and
 * view2131362548 fields keep those two views so that unbind can clear their listeners.
 */
package com.dranelix.android.apps.ui.fragment.checkout;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.BrandButton;

public final class PaymentMethodsFragment_ViewBinding implements Unbinder {
  private PaymentMethodsFragment target;

  /**
   * Holds the add-card button so that its listener can be removed in unbind.
   */
  private View view2131362881;

  private View view2131362548;

  @UiThread
  public PaymentMethodsFragment_ViewBinding(final PaymentMethodsFragment target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredView(source, R.id.view_error, "field 'emptyView'");
    target.errorTopText = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_top, "field 'errorTopText'", TextView.class);
    target.errorBottomText = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorBottomText'", TextView.class);
    // The quoted text names both the field and the handler for this view. If the view is missing,
    // the error message covers both uses.
    view = Utils.findRequiredView(source, com.dranelix.R.id.view_error_button_bottom, "field 'errorBottomButton' and method 'onCardAddClick'");
    target.errorBottomButton = Utils.castView(view, com.dranelix.R.id.view_error_button_bottom, "field 'errorBottomButton'", BrandButton.class);
    view2131362881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardAddClick();
      }
    });
    target.recyclerViewWrapper = Utils.findRequiredView(source, R.id.payment_methods_recycler_view_wrapper, "field 'recyclerViewWrapper'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payment_methods_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Unlike the address screen, the add button is kept as a FloatingActionButton field as well as
    // having a click handler. Both buttons lead to onCardAddClick.
    view = Utils.findRequiredView(source, R.id.payment_methods_fab, "field 'addPaymentMethodFab' and method 'onCardAddClick'");
    target.addPaymentMethodFab = Utils.castView(view, R.id.payment_methods_fab, "field 'addPaymentMethodFab'", FloatingActionButton.class);
    view2131362548 = view;
    // Captures the final target, so the fragment stays reachable from this view until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardAddClick();
      }
    });
    target.progressBar = Utils.findRequiredView(source, R.id.view_loading, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    PaymentMethodsFragment target = this.target;
    // A binding can be cleared once only. A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.errorTopText = null;
    target.errorBottomText = null;
    target.errorBottomButton = null;
    target.recyclerViewWrapper = null;
    target.recyclerView = null;
    target.addPaymentMethodFab = null;
    target.progressBar = null;

    // The listeners are detached after the fields are nulled. These saved views are the only
    // remaining references this binding uses.
    view2131362881.setOnClickListener(null);
    view2131362881 = null;
    view2131362548.setOnClickListener(null);
    view2131362548 = null;
  }
}

/*
 * Attaches the address list screen's views and click handlers to a CheckoutAddressesFragment and
 * removes them again. The constructor fills the empty-state views, the list, its wrapper and the
 * loading view. It wires both the error button and the add button to onAddressAddClick. Clicks go
 * through DebouncingOnClickListener, which ignores repeated taps in quick succession. The
 * view2131362881 and view2131361837 fields keep the clicked views so that unbind can remove their
 * listeners.
 */
package com.dranelix.android.apps.ui.fragment.checkout;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.BrandButton;

public final class CheckoutAddressesFragment_ViewBinding implements Unbinder {
  private CheckoutAddressesFragment target;

  /**
   * Holds the error button so that unbind can remove its click listener.
   */
  private View view2131362881;

  private View view2131361837;

  @UiThread
  public CheckoutAddressesFragment_ViewBinding(final CheckoutAddressesFragment target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredView(source, R.id.view_error, "field 'emptyView'");
    target.errorTopText = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_top, "field 'errorTopText'", TextView.class);
    target.errorBottomText = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorBottomText'", TextView.class);
    // This view is both stored as errorBottomButton and given a click handler, so it is looked up
    // once and then cast to BrandButton.
    view = Utils.findRequiredView(source, com.dranelix.R.id.view_error_button_bottom, "field 'errorBottomButton' and method 'onAddressAddClick'");
    target.errorBottomButton = Utils.castView(view, com.dranelix.R.id.view_error_button_bottom, "field 'errorBottomButton'", BrandButton.class);
    view2131362881 = view;
    // target is final so this anonymous listener can capture it. The listener calls
    // onAddressAddClick on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressAddClick();
      }
    });
    target.recyclerViewWrapper = Utils.findRequiredView(source, R.id.address_book_recycler_view_wrapper, "field 'recyclerViewWrapper'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.address_book_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.view_loading, "field 'progressBar'");
    // The add button gets only a click handler and no field, and it triggers the same
    // onAddressAddClick as the error button.
    view = Utils.findRequiredView(source, R.id.address_book_fab, "method 'onAddressAddClick'");
    view2131361837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutAddressesFragment target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.errorTopText = null;
    target.errorBottomText = null;
    target.errorBottomButton = null;
    target.recyclerViewWrapper = null;
    target.recyclerView = null;
    target.progressBar = null;

    // The listeners are removed so the views no longer hold references back to the fragment
    // through the captured target.
    view2131362881.setOnClickListener(null);
    view2131362881 = null;
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
  }
}

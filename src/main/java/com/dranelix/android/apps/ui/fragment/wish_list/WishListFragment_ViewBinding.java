/*
 * Binds the wish list fragment's six view fields and two click handlers to an inflated layout, and
 * undoes both on unbind. The constructor looks up each required id and keeps the clickable views
 * in its own fields so that unbind can remove their listeners. Unbind clears the fragment's
 * fields, detaches the listeners and then drops target, so a second unbind throws.
 */
package com.dranelix.android.apps.ui.fragment.wish_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class WishListFragment_ViewBinding<T extends WishListFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the what's-new listener; view2131755347 keeps the sign-in button the
   * same way.
   */
  private View view2131755341;

  private View view2131755347;

  @UiThread
  public WishListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wish_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.wish_list_empty_view, "field 'emptyView'");
    target.signInView = Utils.findRequiredView(source, R.id.wish_list_sign_in_wrapper, "field 'signInView'");
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.wish_list_loading_bar_wrapper, "field 'loadingBar'", LinearLayout.class);
    target.initialProgressBarWrapper = Utils.findRequiredView(source, R.id.wish_list_initial_progress_bar_wrapper, "field 'initialProgressBarWrapper'");
    target.initialProgressBar = Utils.findRequiredViewAsType(source, R.id.wish_list_initial_progress_bar, "field 'initialProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wish_list_empty_view_text_bottom, "method 'onWhatsNewButtonClick'");
    view2131755341 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap opens the product list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsNewButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_list_sign_in_button, "method 'onSignInButtonClick'");
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptyView = null;
    target.signInView = null;
    target.loadingBar = null;
    target.initialProgressBarWrapper = null;
    target.initialProgressBar = null;

    // The listeners capture target, so removing them stops the old views from keeping the fragment
    // reachable.
    view2131755341.setOnClickListener(null);
    view2131755341 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;

    this.target = null;
  }
}

/*
 * Connects a WishListOldFragment to its layout. The constructor looks up seven views by id, stores
 * them in the fragment's fields, and attaches debounced click listeners to the empty-view text and
 * the sign-in button that call the fragment's handlers. unbind undoes all of this and may run only
 * once per binding.
 */
package com.dranelix.android.base.ui.fragment.wish_list.legacy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public class WishListOldFragment_ViewBinding implements Unbinder {
  private WishListOldFragment target;

  /**
   * Kept so that unbind can remove the listener attached to the empty-view text.
   */
  private View view2131362920;

  /**
   * Kept so that unbind can remove the listener attached to the sign-in button.
   */
  private View view2131362933;

  @UiThread
  public WishListOldFragment_ViewBinding(final WishListOldFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or, for the typed lookups, if the view
    // has another type; the quoted string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wish_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.wish_list_empty_view, "field 'emptyView'");
    target.errorView = Utils.findRequiredView(source, R.id.wish_list_error_view, "field 'errorView'");
    target.signInView = Utils.findRequiredView(source, R.id.wish_list_sign_in_wrapper, "field 'signInView'");
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.wish_list_loading_bar_wrapper, "field 'loadingBar'", LinearLayout.class);
    target.initialProgressBarWrapper = Utils.findRequiredView(source, R.id.wish_list_initial_progress_bar_wrapper, "field 'initialProgressBarWrapper'");
    target.initialProgressBar = Utils.findRequiredViewAsType(source, R.id.wish_list_initial_progress_bar, "field 'initialProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.wish_list_empty_view_text_bottom, "method 'onWhatsNewButtonClick'");
    view2131362920 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsNewButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_list_sign_in_button, "method 'onSignInButtonClick'");
    view2131362933 = view;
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
    WishListOldFragment target = this.target;
    // A second unbind throws because target is cleared first. Removing the listeners afterwards
    // stops the views from calling back into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.errorView = null;
    target.signInView = null;
    target.loadingBar = null;
    target.initialProgressBarWrapper = null;
    target.initialProgressBar = null;
    view2131362920.setOnClickListener(null);
    view2131362920 = null;
    view2131362933.setOnClickListener(null);
    view2131362933 = null;
  }
}

/*
 * Looks up nine views in an inflated layout and assigns them straight to the fragment's fields, so
 * those fields must be reachable from this class in the same package. The constructor stops at the
 * first id that is missing or whose view has the wrong class, and the quoted field name goes into
 * that failure's message. unbind works only once per binding: it drops the target first, then
 * nulls each field.
 */
package com.dranelix.android.base.ui.fragment.wish_list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views of a WishListPagingFragment, and clears them in unbind.
 */
public final class WishListPagingFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as spent.
   */
  private WishListPagingFragment target;

  /**
   * source is the root the ids are searched under, usually the fragment's inflated view.
   */
  public WishListPagingFragment_ViewBinding(WishListPagingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wish_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Kept as a plain View with no class check, as are signInView, emptyView and errorView.
    target.wishListItemsWrapper = Utils.findRequiredView(source, R.id.wish_list_items_wrapper, "field 'wishListItemsWrapper'");
    target.loadingMoreBar = Utils.findRequiredViewAsType(source, R.id.wish_list_loading_bar_wrapper, "field 'loadingMoreBar'", LinearLayout.class);
    target.signInView = Utils.findRequiredView(source, R.id.wish_list_sign_in_wrapper, "field 'signInView'");
    target.wishListButton = Utils.findRequiredViewAsType(source, R.id.wish_list_button, "field 'wishListButton'", ActionButton.class);
    target.wishListTotalCountWrapper = Utils.findRequiredViewAsType(source, R.id.wish_list_total_count_wrapper, "field 'wishListTotalCountWrapper'", AppBarLayout.class);
    target.wishListTotalCount = Utils.findRequiredViewAsType(source, R.id.wish_list_total_count, "field 'wishListTotalCount'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.wish_list_empty_view, "field 'emptyView'");
    target.errorView = Utils.findRequiredView(source, R.id.wish_list_error_view, "field 'errorView'");
  }

  @Override
  public void unbind() {
    WishListPagingFragment target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // With the references dropped, the fragment no longer holds the old view hierarchy.
    target.recyclerView = null;
    target.wishListItemsWrapper = null;
    target.loadingMoreBar = null;
    target.signInView = null;
    target.wishListButton = null;
    target.wishListTotalCountWrapper = null;
    target.wishListTotalCount = null;
    target.emptyView = null;
    target.errorView = null;
  }
}

/*
 * Binds views from the product list paging fragment's layout to that fragment's fields, using
 * Butterknife's Utils. The constructor looks up thirteen views by id under the source view and
 * casts them where a field needs a specific type. unbind() sets each of those thirteen fields back
 * to null. The target reference is held only between these two calls.
 */
package com.dranelix.android.base.ui.fragment.product_list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.filters.ActiveFiltersView;
import com.dranelix.android.ui.view.ActionButton;

public final class ProductListPagingFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() clears the same fragment; it is null after unbind.
   */
  private ProductListPagingFragment target;

  public ProductListPagingFragment_ViewBinding(ProductListPagingFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source. The quoted field name is used
    // in that error message.
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.promotionEndedView = Utils.findRequiredView(source, R.id.view_promotion_ended, "field 'promotionEndedView'");
    // The AsType variant also casts to the given class, and it fails when the view at that id has
    // a different type.
    target.errorViewTextTop = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorViewTextTop'", TextView.class);
    target.errorViewTextBottom = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorViewTextBottom'", TextView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.loadingMoreBar = Utils.findRequiredViewAsType(source, R.id.product_list_loading_bar_wrapper, "field 'loadingMoreBar'", LinearLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.product_list_error_bar_wrapper, "field 'errorBar'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_icon, "field 'fab'", FloatingActionButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'container'", ConstraintLayout.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'refreshButton'", ActionButton.class);
    target.tooltip = Utils.findRequiredView(source, R.id.tooltip_view, "field 'tooltip'");
    target.tooltipText = Utils.findRequiredViewAsType(source, R.id.tooltip_text, "field 'tooltipText'", TextView.class);
    target.activeFiltersView = Utils.findRequiredViewAsType(source, R.id.active_filters_view, "field 'activeFiltersView'", ActiveFiltersView.class);
  }

  @Override
  public void unbind() {
    ProductListPagingFragment target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field removes the fragment's references to the views it held, so they
    // do not outlive the binding through these fields.
    target.errorView = null;
    target.promotionEndedView = null;
    target.errorViewTextTop = null;
    target.errorViewTextBottom = null;
    target.productList = null;
    target.loadingMoreBar = null;
    target.errorBar = null;
    target.fab = null;
    target.container = null;
    target.refreshButton = null;
    target.tooltip = null;
    target.tooltipText = null;
    target.activeFiltersView = null;
  }
}

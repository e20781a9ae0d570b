/*
 * Binds the legacy product list fragment's layout views into its fields and clears them on unbind,
 * attaching no click handlers. Each view is found by id under source and checked against the
 * field's class. A layout that lacks one of these ids, or uses a different view class, therefore
 * fails when the binding is built. The error text views take their ids from the com.dranelix R
 * class, and the rest come from this package's R. unbind may be called once; a second call throws.
 */
package com.dranelix.android.base.ui.fragment.product_list.legacy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.CustomAppBarLayout;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;

public class ProductListOldFragment_ViewBinding implements Unbinder {
  private ProductListOldFragment target;

  @UiThread
  public ProductListOldFragment_ViewBinding(ProductListOldFragment target, View source) {
    this.target = target;

    // The root must be a CoordinatorLayout; any other root class fails the type check.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", CoordinatorLayout.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorViewTextTop = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_top, "field 'errorViewTextTop'", TextView.class);
    target.errorViewTextBottom = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorViewTextBottom'", TextView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    // The bottom_sheet id is bound to productListContainer and must be a FrameLayout.
    target.productListContainer = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'productListContainer'", FrameLayout.class);
    target.fabWrapper = Utils.findRequiredView(source, R.id.fab_wrapper, "field 'fabWrapper'");
    // This fab is the base package's own FloatingActionButton class, so a view of another button
    // class fails the cast.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.product_list_loading_bar_wrapper, "field 'loadingBar'", LinearLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.product_list_error_bar_wrapper, "field 'errorBar'", LinearLayout.class);
    target.initialProgressBar = Utils.findRequiredView(source, R.id.initial_progress_bar, "field 'initialProgressBar'");
    target.galleryMainWrapper = Utils.findRequiredViewAsType(source, R.id.gallery_main_wrapper, "field 'galleryMainWrapper'", ViewGroup.class);
    // The main_appbar view must be the CustomAppBarLayout class.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", CustomAppBarLayout.class);
    // Both gallery placeholders only need to be ViewGroups, so any container class passes.
    target.galleryPlaceholder = Utils.findRequiredViewAsType(source, R.id.gallery_view_placeholder, "field 'galleryPlaceholder'", ViewGroup.class);
    target.gallerySwapPlaceholder = Utils.findRequiredViewAsType(source, R.id.gallery_swap_placeholder, "field 'gallerySwapPlaceholder'", ViewGroup.class);
    target.productListShadow = Utils.findRequiredView(source, R.id.product_list_top_shadow, "field 'productListShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListOldFragment target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no views from the released hierarchy.
    target.rootContainer = null;
    target.errorView = null;
    target.errorViewTextTop = null;
    target.errorViewTextBottom = null;
    target.productList = null;
    target.productListContainer = null;
    target.fabWrapper = null;
    target.fab = null;
    target.loadingBar = null;
    target.errorBar = null;
    target.initialProgressBar = null;
    target.galleryMainWrapper = null;
    target.appBarLayout = null;
    target.galleryPlaceholder = null;
    target.gallerySwapPlaceholder = null;
    target.productListShadow = null;
  }
}

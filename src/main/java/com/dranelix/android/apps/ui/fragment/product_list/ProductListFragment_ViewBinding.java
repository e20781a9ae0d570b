/*
 * Finds sixteen views in a fragment's inflated layout by resource id and stores them in the
 * fragment's fields, then clears the same fields on unbind. The constructor does every lookup at
 * once, so a layout that lacks any of these ids fails while binding, not at first use. Each
 * binding can be unbound once: unbind drops the target reference last, and a second call throws.
 */
package com.dranelix.android.apps.ui.fragment.product_list;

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

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.CustomAppBarLayout;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;

public class ProductListFragment_ViewBinding<T extends ProductListFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * Touches views, so it must run on the UI thread.
     */
    @UiThread
    public ProductListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description in its message when the id is
        // missing, and casts the found view to the given class.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", CoordinatorLayout.class);
        // Lookups without a class argument keep the result as a plain View.
        target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
        target.errorViewTextTop = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorViewTextTop'", TextView.class);
        target.errorViewTextBottom = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorViewTextBottom'", TextView.class);
        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        // The field name and the id differ here: productListContainer is the view with id
        // bottom_sheet, so renaming either side must keep this pairing.
        target.productListContainer = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'productListContainer'", FrameLayout.class);
        target.fabWrapper = Utils.findRequiredView(source, R.id.fab_wrapper, "field 'fabWrapper'");
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        // loadingBar and errorBar get the wrapper layouts named by these ids, not the inner views.
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.product_list_loading_bar_wrapper, "field 'loadingBar'", LinearLayout.class);
        target.errorBar = Utils.findRequiredViewAsType(source, R.id.product_list_error_bar_wrapper, "field 'errorBar'", LinearLayout.class);
        target.initialProgressBar = Utils.findRequiredView(source, R.id.initial_progress_bar, "field 'initialProgressBar'");
        target.galleryMainWrapper = Utils.findRequiredViewAsType(source, R.id.gallery_main_wrapper, "field 'galleryMainWrapper'", ViewGroup.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", CustomAppBarLayout.class);
        target.galleryPlaceholder = Utils.findRequiredViewAsType(source, R.id.gallery_view_placeholder, "field 'galleryPlaceholder'", ViewGroup.class);
        target.gallerySwapPlaceholder = Utils.findRequiredViewAsType(source, R.id.gallery_swap_placeholder, "field 'gallerySwapPlaceholder'", ViewGroup.class);
        target.productListShadow = Utils.findRequiredView(source, R.id.product_list_top_shadow, "field 'productListShadow'");
    }

    /**
     * Subclasses that override unbind must call this one, or the fields stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field stops the fragment from keeping the old view hierarchy reachable
        // after its views are gone.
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

        // Cleared last, so that the guard above rejects any later call.
        this.target = null;
    }
}

/*
 * Binds the product list fragment's layout views into its fields and routes the floating action
 * button's taps to the fragment, then clears all of it on unbind. The constructor looks up each
 * view by id under source and fails at once if one is missing or has the wrong class. It keeps the
 * button in fabView so unbind can still detach its listeners after the fragment's fields are
 * cleared. The error text views and refresh button take their ids from the com.dranelix R class
 * rather than this package's R. Build one binding per view hierarchy and unbind it once; a second
 * unbind throws.
 */
package com.dranelix.android.apps.ui.fragment.product_list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.BrandButton;

public class ProductListNewFragment_ViewBinding implements Unbinder {
  private ProductListNewFragment target;

  /**
   * Separate reference to the button, needed because unbind nulls target.fab before it removes the
   * listeners.
   */
  private View fabView;

  @UiThread
  public ProductListNewFragment_ViewBinding(final ProductListNewFragment target, View source) {
    this.target = target;

    View view;
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorViewTextTop = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_top, "field 'errorViewTextTop'", TextView.class);
    target.errorViewTextBottom = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorViewTextBottom'", TextView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.product_list_loading_bar_wrapper, "field 'loadingBar'", LinearLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.product_list_error_bar_wrapper, "field 'errorBar'", LinearLayout.class);
    target.initialProgressBar = Utils.findRequiredView(source, R.id.initial_progress_bar, "field 'initialProgressBar'");
    target.productListShadow = Utils.findRequiredView(source, R.id.product_list_top_shadow, "field 'productListShadow'");
    // The description string names the field and both handlers, so a missing fab id reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab', method 'onFabClick', and method 'onFabLongClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive right after one, so
    // rapid taps call onFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    // Returns whatever onFabLongClick returns; true consumes the long press so no ordinary click
    // follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onFabLongClick();
      }
    });
    target.refreshButton = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_button_bottom, "field 'refreshButton'", BrandButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above and throws.
    this.target = null;

    target.errorView = null;
    target.errorViewTextTop = null;
    target.errorViewTextBottom = null;
    target.productList = null;
    target.loadingBar = null;
    target.errorBar = null;
    target.initialProgressBar = null;
    target.productListShadow = null;
    target.fab = null;
    target.refreshButton = null;
    target.container = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, which they
    // captured as target.
    fabView.setOnClickListener(null);
    fabView.setOnLongClickListener(null);
    fabView = null;
  }
}

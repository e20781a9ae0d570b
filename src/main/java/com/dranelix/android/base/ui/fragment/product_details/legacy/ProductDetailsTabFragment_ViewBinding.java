/*
 * Looks up the tab fragment's two rows, its more button and that button's wrapper by id, and nulls
 * them in unbind. The class is final, so no subclass adds fields.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a ProductDetailsTabFragment, and clears them in unbind.
 */
public final class ProductDetailsTabFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeat call detectable.
   */
  private ProductDetailsTabFragment target;

  /**
   * Each lookup throws if the layout lacks the id, or if a typed lookup finds a view of another
   * class.
   */
  public ProductDetailsTabFragment_ViewBinding(ProductDetailsTabFragment target, View source) {
    this.target = target;

    target.productDetailsTabTop = Utils.findRequiredViewAsType(source, R.id.product_details_tab_top_row, "field 'productDetailsTabTop'", LinearLayout.class);
    target.productDetailsTabBottom = Utils.findRequiredViewAsType(source, R.id.product_details_tab_bottom_row, "field 'productDetailsTabBottom'", LinearLayout.class);
    target.productDetailsTabMoreButton = Utils.findRequiredViewAsType(source, R.id.product_details_tab_more_button, "field 'productDetailsTabMoreButton'", TextView.class);
    // The wrapper is bound as a plain View, so any view class under that id is accepted.
    target.productDetailsTabMoreWrapper = Utils.findRequiredView(source, R.id.product_details_tab_more_wrapper, "field 'productDetailsTabMoreWrapper'");
  }

  @Override
  public void unbind() {
    ProductDetailsTabFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailsTabTop = null;
    target.productDetailsTabBottom = null;
    target.productDetailsTabMoreButton = null;
    target.productDetailsTabMoreWrapper = null;
  }
}

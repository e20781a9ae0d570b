/*
 * Fills the view fields of an AbstractSkuSelectorFragment from an inflated layout, then sets them
 * back to null. The constructor finds six views by id. Each lookup throws if the layout lacks that
 * id, or if a typed lookup finds a view of another class, and names the field in its message.
 * unbind may run once per binding: it clears the stored target first and throws on a second call.
 */
package com.dranelix.android.base.ui.fragment.product_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;

/**
 * Binds the views of a AbstractSkuSelectorFragment, and clears them in unbind.
 */
public class AbstractSkuSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment. It is null once unbind has run, which is how a
   * repeat call is caught.
   */
  private AbstractSkuSelectorFragment target;

  public AbstractSkuSelectorFragment_ViewBinding(AbstractSkuSelectorFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.sku_selector_toolbar, "field 'toolbar'", Toolbar.class);
    target.skuRecyclerView = Utils.findRequiredViewAsType(source, R.id.sku_selector_size_recycler_view, "field 'skuRecyclerView'", RecyclerView.class);
    // productInfo is bound as a plain View, so any view class under that id is accepted.
    target.productInfo = Utils.findRequiredView(source, R.id.sku_selector_product, "field 'productInfo'");
    target.productImage = Utils.findRequiredViewAsType(source, R.id.sku_selector_product_image, "field 'productImage'", ProductImageView.class);
    target.productDesigner = Utils.findRequiredViewAsType(source, R.id.sku_selector_product_designer, "field 'productDesigner'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.sku_selector_product_description, "field 'productDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractSkuSelectorFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.skuRecyclerView = null;
    target.productInfo = null;
    target.productImage = null;
    target.productDesigner = null;
    target.productDescription = null;
  }
}

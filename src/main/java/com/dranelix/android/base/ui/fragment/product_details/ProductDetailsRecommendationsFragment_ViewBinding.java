/*
 * Binds the recommendations fragment's toolbar and list to the views with matching ids in its
 * layout, and unbind clears both fields again. Both lookups are required, so a missing id throws
 * IllegalStateException during binding. A second call to unbind also throws.
 */
package com.dranelix.android.base.ui.fragment.product_details;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public final class ProductDetailsRecommendationsFragment_ViewBinding implements Unbinder {
  private ProductDetailsRecommendationsFragment target;

  public ProductDetailsRecommendationsFragment_ViewBinding(ProductDetailsRecommendationsFragment target,
      View source) {
    this.target = target;

    // The cast targets the AndroidX Toolbar class, so the layout needs that class or a subclass at
    // this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.product_details_recommendations_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_details_recommendations_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsRecommendationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}

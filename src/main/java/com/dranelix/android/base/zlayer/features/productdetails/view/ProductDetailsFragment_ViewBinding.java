/*
 * On construction, this finds the error view, progress bar and recycler view under the given root
 * and writes them into the fragment's fields. unbind nulls those fields again, and it may run only
 * once.
 */
package com.dranelix.android.base.zlayer.features.productdetails.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a ProductDetailsFragment, and clears them in unbind.
 */
public final class ProductDetailsFragment_ViewBinding implements Unbinder {
  private ProductDetailsFragment target;

  public ProductDetailsFragment_ViewBinding(ProductDetailsFragment target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    // This throws if the id is absent or its view is not a ProgressBar. The quoted field name only
    // labels that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}

/*
 * Finds the gallery's view pager and indicator list under a root view and writes them into the
 * gallery's fields. unbind nulls those fields again, and it may run only once. Both constructors
 * are marked to run on the UI thread.
 */
package com.dranelix.android.base.zlayer.features.productdetails.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a ProductGalleryView, and clears them in unbind.
 */
public final class ProductGalleryView_ViewBinding implements Unbinder {
  private ProductGalleryView target;

  @UiThread
  public ProductGalleryView_ViewBinding(ProductGalleryView target) {
    // With one argument, the gallery view itself is the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public ProductGalleryView_ViewBinding(ProductGalleryView target, View source) {
    this.target = target;

    // This throws if either id is absent or its view has another type than the one named.
    target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager, "field 'galleryViewPager'", ViewPager2.class);
    target.galleryIndicatorRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_indicator_recyclerview, "field 'galleryIndicatorRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductGalleryView target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryViewPager = null;
    target.galleryIndicatorRecyclerView = null;
  }
}

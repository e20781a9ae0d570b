/*
 * Binds GalleryView's viewPager and galleryViewPagerIndicator fields to the child views with the
 * matching ids. unbind sets them back to null.
 */
package com.dranelix.android.apps.ui.view.gallery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.HackyViewPager;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;

/**
 * Binds the views of a GalleryView, and clears them in unbind.
 */
public final class GalleryView_ViewBinding implements Unbinder {
  private GalleryView target;

  @UiThread
  public GalleryView_ViewBinding(GalleryView target) {
    // The GalleryView is its own source, so the ids are looked up inside it.
    this(target, target);
  }

  @UiThread
  public GalleryView_ViewBinding(GalleryView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gallery_gallery_view_pager, "field 'viewPager'", HackyViewPager.class);
    target.galleryViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager_indicator, "field 'galleryViewPagerIndicator'", GalleryViewPagerIndicator.class);
  }

  @Override
  public void unbind() {
    GalleryView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.galleryViewPagerIndicator = null;
  }
}

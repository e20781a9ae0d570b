/*
 * Binds view_gallery_zoom, whose root is a relative layout holding a view pager and a page
 * indicator, to typed fields. Its structure matches the overlay selectors binding, with the same
 * IDs and the same root type; only the inflated layout differs. Both inflate methods pass the new
 * root to bind, which requires both children and reports the first one missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.HackyViewPager;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;

public final class ViewGalleryZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager galleryGalleryViewPager;

  @NonNull
  public final GalleryViewPagerIndicator galleryViewPagerIndicator;

  private ViewGalleryZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull HackyViewPager galleryGalleryViewPager,
      @NonNull GalleryViewPagerIndicator galleryViewPagerIndicator) {
    this.rootView = rootView;
    this.galleryGalleryViewPager = galleryGalleryViewPager;
    this.galleryViewPagerIndicator = galleryViewPagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means the result is
    // always the layout root. That is the view bind expects to cast.
    View root = inflater.inflate(R.layout.view_gallery_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryZoomBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gallery_gallery_view_pager;
      HackyViewPager galleryGalleryViewPager = rootView.findViewById(id);
      if (galleryGalleryViewPager == null) {
        break missingId;
      }

      id = R.id.gallery_view_pager_indicator;
      GalleryViewPagerIndicator galleryViewPagerIndicator = rootView.findViewById(id);
      if (galleryViewPagerIndicator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed. A root of another type
      // therefore gets past the missing-view checks and fails here with ClassCastException.
      return new ViewGalleryZoomBinding((RelativeLayout) rootView, galleryGalleryViewPager,
          galleryViewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

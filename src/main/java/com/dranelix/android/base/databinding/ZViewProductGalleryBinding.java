/*
 * Binds a product gallery made of a RecyclerView and a ViewPager2, whose layout is inflated
 * straight into a parent supplied by the caller. Unlike the other bindings, bind keeps whatever
 * view it is given as the root without any cast. inflate passes parent itself to bind as that
 * root.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ZViewProductGalleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView galleryIndicatorRecyclerView;

  @NonNull
  public final ViewPager2 galleryViewPager;

  private ZViewProductGalleryBinding(@NonNull View rootView,
      @NonNull RecyclerView galleryIndicatorRecyclerView, @NonNull ViewPager2 galleryViewPager) {
    this.rootView = rootView;
    this.galleryIndicatorRecyclerView = galleryIndicatorRecyclerView;
    this.galleryViewPager = galleryViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZViewProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs even though the parameter is annotated @NonNull, because the annotation
    // alone is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent. The view inflate returns
    // is ignored, so both views are searched for inside parent, and parent becomes what getRoot
    // returns.
    inflater.inflate(R.layout.z_view_product_gallery, parent);
    return bind(parent);
  }

  @NonNull
  public static ZViewProductGalleryBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.gallery_indicator_recycler_view;
      RecyclerView galleryIndicatorRecyclerView = rootView.findViewById(id);
      if (galleryIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.gallery_view_pager;
      ViewPager2 galleryViewPager = rootView.findViewById(id);
      if (galleryViewPager == null) {
        break missingId;
      }

      return new ZViewProductGalleryBinding(rootView, galleryIndicatorRecyclerView, galleryViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_gallery layout, a linear layout holding a view pager and its page indicator, to
 * typed fields. Both inflate methods inflate with the parent used only for layout parameters,
 * optionally add the root to that parent, and then pass it to bind. bind finds the pager, then the
 * indicator, and builds the binding only when both exist.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.HackyViewPager;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;

public final class ViewGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HackyViewPager galleryGalleryViewPager;

  @NonNull
  public final GalleryViewPagerIndicator galleryViewPagerIndicator;

  private ViewGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull HackyViewPager galleryGalleryViewPager,
      @NonNull GalleryViewPagerIndicator galleryViewPagerIndicator) {
    this.rootView = rootView;
    this.galleryGalleryViewPager = galleryGalleryViewPager;
    this.galleryViewPagerIndicator = galleryViewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so no parent layout parameters are applied.
    // attachToParent is false on that path, so addView is never reached.
    View root = inflater.inflate(R.layout.view_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryBinding bind(@NonNull View rootView) {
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

      // The root cast expects a LinearLayout. The same two IDs also appear in the other gallery
      // layouts, which have RelativeLayout roots, so a layout and its binding's cast must change
      // together.
      return new ViewGalleryBinding((LinearLayout) rootView, galleryGalleryViewPager,
          galleryViewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

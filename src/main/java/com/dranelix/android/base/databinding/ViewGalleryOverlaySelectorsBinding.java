/*
 * Binds view_gallery_overlay_selectors, a relative layout holding a view pager and its page
 * indicator, to typed fields. It holds the same two children under the same IDs as the plain
 * gallery binding; only the inflated layout and the root type differ. The inflate methods build
 * the tree and pass it to bind, which checks the pager first and then the indicator.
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

public final class ViewGalleryOverlaySelectorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager galleryGalleryViewPager;

  @NonNull
  public final GalleryViewPagerIndicator galleryViewPagerIndicator;

  private ViewGalleryOverlaySelectorsBinding(@NonNull RelativeLayout rootView,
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
  public static ViewGalleryOverlaySelectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryOverlaySelectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters. Adding the root to the parent is left
    // to the branch below, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.view_gallery_overlay_selectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryOverlaySelectorsBinding bind(@NonNull View rootView) {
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

      return new ViewGalleryOverlaySelectorsBinding((RelativeLayout) rootView,
          galleryGalleryViewPager, galleryViewPagerIndicator);
    }
    // If only the indicator is missing, id still holds the indicator's ID, because it was assigned
    // just before that lookup. The message therefore names the indicator, not the pager, and
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

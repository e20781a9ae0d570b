/*
 * Binds the views of activity_gallery_full_screen, a ConstraintLayout holding a RecyclerView and a
 * ViewPager2, to typed fields. inflate creates the layout and passes its root to bind. bind finds
 * the two children by id in that order and throws on the first one missing. The root is exposed
 * twice, through getRoot and as rootContainer.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ActivityGalleryFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView galleryIndicatorRecyclerView;

  @NonNull
  public final ViewPager2 galleryViewPager;

  /**
   * Same object as rootView; bind casts the root instead of finding it by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private ActivityGalleryFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView galleryIndicatorRecyclerView, @NonNull ViewPager2 galleryViewPager,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.galleryIndicatorRecyclerView = galleryIndicatorRecyclerView;
    this.galleryViewPager = galleryViewPager;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, and any attaching happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.activity_gallery_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryFullScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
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

      // Binding a root that is not a ConstraintLayout fails this cast with a ClassCastException,
      // after both lookups have succeeded.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ActivityGalleryFullScreenBinding((ConstraintLayout) rootView,
          galleryIndicatorRecyclerView, galleryViewPager, rootContainer);
    }
    // id still holds the failed lookup: for example gallery_view_pager when the RecyclerView was
    // found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gallery item layout, a FrameLayout root holding a zoomable image, its wrapper, a
 * loading image, a video view and a plain view over it. bind looks up all five by id in order and
 * throws with the name of the first one missing. Otherwise the private constructor stores them in
 * final fields. The inflate overloads only build the tree and pass it to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.GalleryZoomableImageView;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;

public final class ViewtagGalleryItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final GalleryZoomableImageView viewtagGalleryImageView;

  public final RelativeLayout viewtagGalleryItemImageWrapper;

  public final ImageView viewtagGalleryItemVideoLoadingBar;

  public final AutoPlayVideoView viewtagVideoView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View viewtagVideoViewTopLayer;

  /**
   * Private; reached only through bind once every child is known to be non-null.
   */
  private ViewtagGalleryItemBinding(FrameLayout rootView,
      GalleryZoomableImageView viewtagGalleryImageView,
      RelativeLayout viewtagGalleryItemImageWrapper,
      ImageView viewtagGalleryItemVideoLoadingBar, AutoPlayVideoView viewtagVideoView,
      View viewtagVideoViewTopLayer) {
    this.rootView = rootView;
    this.viewtagGalleryImageView = viewtagGalleryImageView;
    this.viewtagGalleryItemImageWrapper = viewtagGalleryItemImageWrapper;
    this.viewtagGalleryItemVideoLoadingBar = viewtagGalleryItemVideoLoadingBar;
    this.viewtagVideoView = viewtagVideoView;
    this.viewtagVideoViewTopLayer = viewtagVideoViewTopLayer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewtagGalleryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params only; attaching happens through addView, which requires a
   * non-null parent when attachToParent is true.
   */
  public static ViewtagGalleryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout containing all five ids; a missing child throws
   * NullPointerException and a wrong root type throws ClassCastException.
   */
  public static ViewtagGalleryItemBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.viewtag_gallery_image_view;
      GalleryZoomableImageView viewtagGalleryImageView = rootView.findViewById(id);
      if (viewtagGalleryImageView == null) {
        break missingId;
      }

      id = R.id.viewtag_gallery_item_image_wrapper;
      RelativeLayout viewtagGalleryItemImageWrapper = rootView.findViewById(id);
      if (viewtagGalleryItemImageWrapper == null) {
        break missingId;
      }

      id = R.id.viewtag_gallery_item_video_loading_bar;
      ImageView viewtagGalleryItemVideoLoadingBar = rootView.findViewById(id);
      if (viewtagGalleryItemVideoLoadingBar == null) {
        break missingId;
      }

      id = R.id.viewtag_video_view;
      AutoPlayVideoView viewtagVideoView = rootView.findViewById(id);
      if (viewtagVideoView == null) {
        break missingId;
      }

      id = R.id.viewtag_video_view_top_layer;
      // The lookup uses the View type, so it accepts any view class carrying this id.
      View viewtagVideoViewTopLayer = rootView.findViewById(id);
      if (viewtagVideoViewTopLayer == null) {
        break missingId;
      }

      // The root cast happens here, after all five lookups have succeeded.
      return new ViewtagGalleryItemBinding((FrameLayout) rootView, viewtagGalleryImageView,
          viewtagGalleryItemImageWrapper, viewtagGalleryItemVideoLoadingBar, viewtagVideoView,
          viewtagVideoViewTopLayer);
    }
    // For example, a missing video view yields a message ending in id/viewtag_video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

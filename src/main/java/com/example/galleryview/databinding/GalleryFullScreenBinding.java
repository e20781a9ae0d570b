/*
 * Inflates or wraps the full-screen gallery layout, whose root is the drag-to-dismiss frame and
 * which must contain a GalleryView. inflate never attaches while inflating. It adds the root
 * itself when asked, then hands it to bind. bind finds the gallery view and builds the holder; if
 * the view is missing, it throws a NullPointerException naming that id.
 */
package com.example.galleryview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.apps.R;
import com.example.galleryview.fullscreen.view.ElasticDragDismissFrameLayout;
import com.example.galleryview.view.GalleryView;

/**
 * View binding for R.layout.gallery_full_screen: the full-screen gallery inside its drag-to-dismiss frame.
 */
public final class GalleryFullScreenBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissFrameLayout rootView;

  /**
   * This is the same object as rootView, because the root itself is the dismiss frame.
   */
  @NonNull
  public final ElasticDragDismissFrameLayout dismissLayout;

  @NonNull
  public final GalleryView galleryView;

  private GalleryFullScreenBinding(@NonNull ElasticDragDismissFrameLayout rootView,
      @NonNull ElasticDragDismissFrameLayout dismissLayout, @NonNull GalleryView galleryView) {
    this.rootView = rootView;
    this.dismissLayout = dismissLayout;
    this.galleryView = galleryView;
  }

  @Override
  @NonNull
  public ElasticDragDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_full_screen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // break leaves the labelled block and skips the return, so id still holds the id that failed.
    missingId: {
      ElasticDragDismissFrameLayout dismissLayout = (ElasticDragDismissFrameLayout) rootView;

      id = R.id.galleryView;
      GalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      return new GalleryFullScreenBinding((ElasticDragDismissFrameLayout) rootView, dismissLayout, galleryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

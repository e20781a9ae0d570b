/*
 * Looks up the gallery pager and the placeholder progress bar by id in the given view, and stores
 * them in the fields of a GalleryFragment. unbind sets both fields back to null.
 */
package com.dranelix.android.base.ui.fragment.gallery;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.gallery.GalleryView;

/**
 * Binds the views of a GalleryFragment, and clears them in unbind.
 */
public final class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  /**
   * Both ids must exist under source. If one is missing, the lookup throws.
   */
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    target.galleryView = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager, "field 'galleryView'", GalleryView.class);
    target.placeholderProgressBar = Utils.findRequiredViewAsType(source, R.id.gallery_placeholder_progress_bar, "field 'placeholderProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryView = null;
    target.placeholderProgressBar = null;
  }
}

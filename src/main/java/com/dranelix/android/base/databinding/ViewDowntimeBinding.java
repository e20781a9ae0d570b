/*
 * Binds a FrameLayout root holding one required ImageView. inflate builds the layout, and bind
 * looks up the image by id and throws with the id's resource name when it is absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.view_downtime: the downtime screen's picture.
 */
public final class ViewDowntimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The downtime image, found under the root by its id; it is never null once bind returns.
   */
  @NonNull
  public final ImageView blockingDowntimeImage;

  private ViewDowntimeBinding(@NonNull FrameLayout rootView, @NonNull ImageView blockingDowntimeImage) {
    this.rootView = rootView;
    this.blockingDowntimeImage = blockingDowntimeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDowntimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDowntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the returned view is the FrameLayout root. It is added to
    // parent afterwards only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_downtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDowntimeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still set to the image id, skipping the constructor and
    // reaching the throw.
    missingId: {
      id = R.id.blocking_downtime_image;
      ImageView blockingDowntimeImage = ViewBindings.findChildViewById(rootView, id);
      if (blockingDowntimeImage == null) {
        break missingId;
      }

      return new ViewDowntimeBinding((FrameLayout) rootView, blockingDowntimeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

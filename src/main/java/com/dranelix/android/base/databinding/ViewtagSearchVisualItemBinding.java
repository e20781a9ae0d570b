/*
 * Binds the visual search row, whose two buttons are themselves included layouts with their own
 * binding class. bind finds each included root below the LinearLayout root and passes it to
 * ViewVisualSearchButtonBinding.bind, so the fields expose nested bindings rather than plain
 * views. The inflate overloads only create the view and defer to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_search_visual_item: the visual search row: camera and upload-photo buttons.
 */
public final class ViewtagSearchVisualItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view found with id visual_search_camera_button; the button's
   * inner views are reached through it.
   */
  @NonNull
  public final ViewVisualSearchButtonBinding visualSearchCameraButton;

  @NonNull
  public final ViewVisualSearchButtonBinding visualSearchUploadPhotoButton;

  private ViewtagSearchVisualItemBinding(@NonNull LinearLayout rootView, @NonNull ViewVisualSearchButtonBinding visualSearchCameraButton, @NonNull ViewVisualSearchButtonBinding visualSearchUploadPhotoButton) {
    this.rootView = rootView;
    this.visualSearchCameraButton = visualSearchCameraButton;
    this.visualSearchUploadPhotoButton = visualSearchUploadPhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagSearchVisualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagSearchVisualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_search_visual_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagSearchVisualItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.visual_search_camera_button;
      // Typed as View, since it is only passed on to ViewVisualSearchButtonBinding.bind.
      View visualSearchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (visualSearchCameraButton == null) {
        break missingId;
      }
      // Runs before the upload button is looked up. Any exception thrown by the nested bind
      // therefore surfaces first, even when the upload button is also missing.
      ViewVisualSearchButtonBinding binding_visualSearchCameraButton = ViewVisualSearchButtonBinding.bind(visualSearchCameraButton);

      id = R.id.visual_search_upload_photo_button;
      View visualSearchUploadPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (visualSearchUploadPhotoButton == null) {
        break missingId;
      }
      ViewVisualSearchButtonBinding binding_visualSearchUploadPhotoButton = ViewVisualSearchButtonBinding.bind(visualSearchUploadPhotoButton);

      // Only the two nested bindings are stored; the raw child views are not kept as fields.
      return new ViewtagSearchVisualItemBinding((LinearLayout) rootView, binding_visualSearchCameraButton, binding_visualSearchUploadPhotoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

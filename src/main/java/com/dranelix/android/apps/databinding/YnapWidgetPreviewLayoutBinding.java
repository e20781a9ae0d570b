/*
 * Binds a LinearLayout-rooted layout of four image views, named one, two, three and title, giving
 * typed access to each. The inflate methods inflate without attaching, optionally add the root to
 * the parent, and pass it to bind. bind finds each image by id and constructs the binding only if
 * all four exist. On the first missing one it reports that id's resource name through Errors.fail.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranelix.android.apps.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YnapWidgetPreviewLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTitle;

  public final ImageView imageTwo;

  private YnapWidgetPreviewLayoutBinding(LinearLayout rootView, ImageView imageOne,
      ImageView imageThree, ImageView imageTitle, ImageView imageTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTitle = imageTitle;
    this.imageTwo = imageTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static YnapWidgetPreviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YnapWidgetPreviewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so a true flag with a null
    // parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.ynap_widget_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YnapWidgetPreviewLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order one, three, title, two; when several are missing, only the first
      // in this order is reported.
      id = R.id.image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root passed to bind to be that type, or a
      // ClassCastException is thrown.
      return new YnapWidgetPreviewLayoutBinding((LinearLayout) rootView, imageOne, imageThree,
          imageTitle, imageTwo);
    }
    // For example, if image_one and image_three are found but image_title is absent, id is
    // R.id.image_title and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

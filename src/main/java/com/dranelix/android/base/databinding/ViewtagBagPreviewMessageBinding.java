/*
 * Binds the bag preview message layout: a FrameLayout containing one MessageView found by ID. bind
 * returns the binding only when that view exists; otherwise it throws with the view's resource
 * name.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;

/**
 * View binding for R.layout.viewtag_bag_preview_message: a message row of the bag preview.
 */
public final class ViewtagBagPreviewMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageView cartPreviewMessageView;

  private ViewtagBagPreviewMessageBinding(@NonNull FrameLayout rootView, @NonNull MessageView cartPreviewMessageView) {
    this.rootView = rootView;
    this.cartPreviewMessageView = cartPreviewMessageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagBagPreviewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagBagPreviewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_bag_preview_message, parent, false);
    // The root is added to the parent only here, after inflating without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagBagPreviewMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_preview_message_view;
      // The generic lookup is typed by this assignment. If the view with this ID is not a
      // MessageView, a ClassCastException is thrown here, not the missing-ID exception.
      MessageView cartPreviewMessageView = ViewBindings.findChildViewById(rootView, id);
      if (cartPreviewMessageView == null) {
        break missingId;
      }

      // The root is cast after the child is found, so a non-FrameLayout root fails with a
      // ClassCastException.
      return new ViewtagBagPreviewMessageBinding((FrameLayout) rootView, cartPreviewMessageView);
    }
    // Reached only when no view with R.id.cart_preview_message_view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

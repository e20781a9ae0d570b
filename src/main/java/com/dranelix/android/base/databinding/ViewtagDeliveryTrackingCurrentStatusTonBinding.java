/*
 * Binds a layout with a background image and a nested card section under a ConstraintLayout root.
 * bind finds the image, then the card's root view, and wraps that card view in its own
 * ViewDeliveryTrackingCardBinding, so callers reach the card's children through the card field.
 * Each lookup must succeed before the object is built.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagDeliveryTrackingCurrentStatusTonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * A nested binding rather than a view; its own root is the view found under the card id.
   */
  @NonNull
  public final ViewDeliveryTrackingCardBinding card;

  private ViewtagDeliveryTrackingCurrentStatusTonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ViewDeliveryTrackingCardBinding card) {
    this.rootView = rootView;
    this.background = background;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDeliveryTrackingCurrentStatusTonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDeliveryTrackingCurrentStatusTonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_delivery_tracking_current_status_ton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDeliveryTrackingCurrentStatusTonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card;
      // Looked up as a plain View because it is only passed on to the nested bind call.
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Whatever it throws
      // is not caught here and leaves this method directly.
      ViewDeliveryTrackingCardBinding binding_card = ViewDeliveryTrackingCardBinding.bind(card);

      return new ViewtagDeliveryTrackingCurrentStatusTonBinding((ConstraintLayout) rootView,
          background, binding_card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

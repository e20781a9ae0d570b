/*
 * Inflates or takes an existing product badge layout, a FrameLayout holding a TextView and an
 * ImageView, and keeps typed references to both. bind looks them up by ID in a fixed order and
 * throws as soon as one is absent. A finished binding therefore always has every field set.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.view_product_list_badge: a product's badge and the button beside it.
 */
public final class ViewProductListBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView productViewBadge;

  @NonNull
  public final ImageView productViewBadgeButton;

  private ViewProductListBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView productViewBadge, @NonNull ImageView productViewBadgeButton) {
    this.rootView = rootView;
    this.productViewBadge = productViewBadge;
    this.productViewBadgeButton = productViewBadgeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_list_badge, parent, false);
    // The parent is used for layout params and then attached here, not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductListBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so breaking out leaves id holding exactly the
    // missing one. For example, if the badge text is found but the button is not, id is
    // R.id.product_view_badge_button at the throw.
    missingId: {
      id = R.id.product_view_badge;
      TextView productViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (productViewBadge == null) {
        break missingId;
      }

      id = R.id.product_view_badge_button;
      ImageView productViewBadgeButton = ViewBindings.findChildViewById(rootView, id);
      if (productViewBadgeButton == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type gives a
      // ClassCastException, not the missing-ID message.
      return new ViewProductListBadgeBinding((FrameLayout) rootView, productViewBadge, productViewBadgeButton);
    }
    // getResourceName turns the int ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product colour layout, a FrameLayout root holding a ProductImageView and a second
 * FrameLayout with id product_colour_unavailable, to typed fields. Both inflate overloads end in
 * bind, which requires product_colour and then product_colour_unavailable below the root. It
 * throws a NullPointerException naming the first absent id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagProductColourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProductImageView productColour;

  @NonNull
  public final FrameLayout productColourUnavailable;

  private ViewtagProductColourBinding(@NonNull FrameLayout rootView,
      @NonNull ProductImageView productColour, @NonNull FrameLayout productColourUnavailable) {
    this.rootView = rootView;
    this.productColour = productColour;
    this.productColourUnavailable = productColourUnavailable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagProductColourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagProductColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached later by addView, so bind always gets the FrameLayout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_product_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagProductColourBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.product_colour;
      // The cast assumes the view with this id is a ProductImageView; another type throws
      // ClassCastException.
      ProductImageView productColour = (ProductImageView) ViewBindings.findChildViewById(rootView, id);
      if (productColour == null) {
        break missingId;
      }

      id = R.id.product_colour_unavailable;
      FrameLayout productColourUnavailable = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (productColourUnavailable == null) {
        break missingId;
      }

      // Requires a FrameLayout root. productColourUnavailable is a separate FrameLayout found
      // below it, not the root.
      return new ViewtagProductColourBinding((FrameLayout) rootView, productColour,
          productColourUnavailable);
    }
    // With the image found but the inner FrameLayout absent, the message names
    // product_colour_unavailable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

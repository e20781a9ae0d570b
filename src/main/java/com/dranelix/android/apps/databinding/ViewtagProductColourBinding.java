/*
 * Binds the viewtag_product_colour layout, a FrameLayout holding a ProductImageView and a
 * FrameLayout child, to typed fields. inflate creates the tree detached, adds it to the parent if
 * asked and calls bind. bind requires product_colour first, then product_colour_unavailable, and
 * casts the root to FrameLayout. A missing view's resource name goes to gba.f, and bind returns
 * null.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.ProductImageView;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagProductColourBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProductImageView productColour;

  public final FrameLayout productColourUnavailable;

  private ViewtagProductColourBinding(FrameLayout rootView,
      ProductImageView productColour, FrameLayout productColourUnavailable) {
    this.rootView = rootView;
    this.productColour = productColour;
    this.productColourUnavailable = productColourUnavailable;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewtagProductColourBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagProductColourBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's FrameLayout. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewtag_product_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagProductColourBinding bind(View rootView) {
    // Holds the ID being resolved. If only product_colour_unavailable is missing, the message
    // names it, because product_colour was already found.
    int id;
    missingId: {
      id = R.id.product_colour;
      ProductImageView productColour = ViewBindings.findChildViewById(rootView, id);
      if (productColour == null) {
        break missingId;
      }

      id = R.id.product_colour_unavailable;
      FrameLayout productColourUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (productColourUnavailable == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast is not checked before this point.
      return new ViewtagProductColourBinding((FrameLayout) rootView, productColour,
          productColourUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

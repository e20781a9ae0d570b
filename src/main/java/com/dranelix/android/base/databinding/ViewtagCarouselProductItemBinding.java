/*
 * Binds the carousel product item: four children found by ID (designer, image, name and price),
 * plus the root ConstraintLayout used again as a wrapper. Unlike the other bindings here, it has
 * no nullness annotations and looks views up with View.findViewById.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.PlaceholderImageView;

/**
 * Binds R.layout.viewtag_carousel_product_item, whose root must be a ConstraintLayout.
 */
public final class ViewtagCarouselProductItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView carouselProductItemDesigner;

  public final PlaceholderImageView carouselProductItemImage;

  public final TextView carouselProductItemName;

  public final TextView carouselProductItemPrice;

  /**
   * This refers to the same object as rootView, so it and getRoot() return the one view.
   */
  public final ConstraintLayout carouselProductItemWrapper;

  private ViewtagCarouselProductItemBinding(ConstraintLayout rootView,
      TextView carouselProductItemDesigner, PlaceholderImageView carouselProductItemImage,
      TextView carouselProductItemName, TextView carouselProductItemPrice,
      ConstraintLayout carouselProductItemWrapper) {
    this.rootView = rootView;
    this.carouselProductItemDesigner = carouselProductItemDesigner;
    this.carouselProductItemImage = carouselProductItemImage;
    this.carouselProductItemName = carouselProductItemName;
    this.carouselProductItemPrice = carouselProductItemPrice;
    this.carouselProductItemWrapper = carouselProductItemWrapper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagCarouselProductItemBinding inflate(LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ViewtagCarouselProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_carousel_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagCarouselProductItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // the name is absent, id is R.id.carouselProductItemName, and the price is never searched for.
    missingId: {
      id = R.id.carouselProductItemDesigner;
      // View.findViewById checks rootView itself as well as its descendants. There is no explicit
      // null check, so a null rootView throws a NullPointerException on this first call.
      TextView carouselProductItemDesigner = rootView.findViewById(id);
      if (carouselProductItemDesigner == null) {
        break missingId;
      }

      id = R.id.carouselProductItemImage;
      PlaceholderImageView carouselProductItemImage = rootView.findViewById(id);
      if (carouselProductItemImage == null) {
        break missingId;
      }

      id = R.id.carouselProductItemName;
      TextView carouselProductItemName = rootView.findViewById(id);
      if (carouselProductItemName == null) {
        break missingId;
      }

      id = R.id.carouselProductItemPrice;
      TextView carouselProductItemPrice = rootView.findViewById(id);
      if (carouselProductItemPrice == null) {
        break missingId;
      }

      // The wrapper is the root cast, not a lookup. A root that is not a ConstraintLayout throws a
      // ClassCastException here, after all four children were found.
      ConstraintLayout carouselProductItemWrapper = (ConstraintLayout) rootView;

      return new ViewtagCarouselProductItemBinding((ConstraintLayout) rootView,
          carouselProductItemDesigner, carouselProductItemImage, carouselProductItemName,
          carouselProductItemPrice, carouselProductItemWrapper);
    }
    // id names the first missing child in lookup order, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

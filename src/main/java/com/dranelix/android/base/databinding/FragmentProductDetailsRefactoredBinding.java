/*
 * Gives typed access to the refactored product details layout. It has two required children, the
 * main list and an error view, and two children that may be absent, a guideline and a landscape
 * list. bind checks only the required ones and throws a NullPointerException with the name of the
 * first one not found. It stores the optional ones as found, possibly null.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductDetailsRefactoredBinding implements ViewBinding {
  /**
   * Kept as a plain View, so the layout root may be of any type and bind casts nothing.
   */
  private final View rootView;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use.
   */
  public final Guideline guideline;

  public final RecyclerView productDetails;

  /**
   * Null when the layout has no landscape list, in the same way as guideline.
   */
  public final RecyclerView productDetailsLandscape;

  /**
   * Held as the ErrorView widget itself rather than as a sub-layout binding.
   */
  public final ErrorView viewError;

  private FragmentProductDetailsRefactoredBinding(View rootView, Guideline guideline,
      RecyclerView productDetails, RecyclerView productDetailsLandscape, ErrorView viewError) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.productDetails = productDetails;
    this.productDetailsLandscape = productDetailsLandscape;
    this.viewError = viewError;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentProductDetailsRefactoredBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProductDetailsRefactoredBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Any attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_details_refactored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProductDetailsRefactoredBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Optional view; may be null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      id = R.id.product_details;
      RecyclerView productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      // Optional view; may be null.
      RecyclerView productDetailsLandscape = ViewBindings.findChildViewById(rootView, R.id.product_details_landscape);

      id = R.id.view_error;
      ErrorView viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      return new FragmentProductDetailsRefactoredBinding(rootView, guideline, productDetails,
          productDetailsLandscape, viewError);
    }
    // Only the two required ids can appear here, because the optional lookups never assign id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the viewtag_price_slider_facet layout, a ConstraintLayout root holding a label, a subtitle
 * and a Material RangeSlider. bind finds these three children by id and stops at the first absent
 * one with a NullPointerException naming it. Both inflate overloads end in bind. The facetHeader
 * field is the root itself.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;
import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPriceSliderFacetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); bind assigns it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout facetHeader;

  @NonNull
  public final TextView facetHeaderSubtitle;

  @NonNull
  public final TextView facetLabel;

  @NonNull
  public final RangeSlider priceSlider;

  private ViewtagPriceSliderFacetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout facetHeader, @NonNull TextView facetHeaderSubtitle,
      @NonNull TextView facetLabel, @NonNull RangeSlider priceSlider) {
    this.rootView = rootView;
    this.facetHeader = facetHeader;
    this.facetHeaderSubtitle = facetHeaderSubtitle;
    this.facetLabel = facetLabel;
    this.priceSlider = priceSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPriceSliderFacetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPriceSliderFacetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params and adds the root afterwards when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_price_slider_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPriceSliderFacetBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Lookups run subtitle, then label, then slider. For example, if only price_slider is absent,
    // the first two succeed and id ends as R.id.price_slider.
    missingId: {
      // Throws ClassCastException when the root is not a ConstraintLayout, before any child lookup
      // runs.
      ConstraintLayout facetHeader = (ConstraintLayout) rootView;

      id = R.id.facet_header_subtitle;
      TextView facetHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (facetHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.facet_label;
      TextView facetLabel = ViewBindings.findChildViewById(rootView, id);
      if (facetLabel == null) {
        break missingId;
      }

      id = R.id.price_slider;
      RangeSlider priceSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceSlider == null) {
        break missingId;
      }

      // rootView and facetHeader are the same view, passed twice after two casts.
      return new ViewtagPriceSliderFacetBinding((ConstraintLayout) rootView, facetHeader,
          facetHeaderSubtitle, facetLabel, priceSlider);
    }
    // id is whatever the last lookup set before its break, so the message names exactly one absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

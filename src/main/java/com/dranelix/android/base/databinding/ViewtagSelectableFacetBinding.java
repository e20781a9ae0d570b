/*
 * Binds the viewtag_selectable_facet layout: a ConstraintLayout root holding a checkbox image, a
 * count, a label, and a CardView wrapper with two colour swatch images. bind looks up six children
 * by id and takes facetEntryWrapper from the root itself. It either returns a binding with every
 * field set or throws a NullPointerException naming the first absent view. Both inflate overloads
 * delegate to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagSelectableFacetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facetCheckbox;

  /**
   * Found by its own id, so the layout must contain it for bind to succeed.
   */
  @NonNull
  public final CardView facetColourSwatchWrapper;

  @NonNull
  public final TextView facetCount;

  /**
   * Same object as getRoot(); assigned by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout facetEntryWrapper;

  @NonNull
  public final TextView facetLabel;

  /**
   * bind requires this swatch view and filterColourSwatchUrl alike; neither one is optional.
   */
  @NonNull
  public final ImageView filterColourSwatchHex;

  @NonNull
  public final ImageView filterColourSwatchUrl;

  private ViewtagSelectableFacetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facetCheckbox, @NonNull CardView facetColourSwatchWrapper,
      @NonNull TextView facetCount, @NonNull ConstraintLayout facetEntryWrapper,
      @NonNull TextView facetLabel, @NonNull ImageView filterColourSwatchHex,
      @NonNull ImageView filterColourSwatchUrl) {
    this.rootView = rootView;
    this.facetCheckbox = facetCheckbox;
    this.facetColourSwatchWrapper = facetColourSwatchWrapper;
    this.facetCount = facetCount;
    this.facetEntryWrapper = facetEntryWrapper;
    this.facetLabel = facetLabel;
    this.filterColourSwatchHex = filterColourSwatchHex;
    this.filterColourSwatchUrl = filterColourSwatchUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagSelectableFacetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagSelectableFacetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and attaches through addView when asked; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_selectable_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagSelectableFacetBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Order is checkbox, swatch wrapper, count, label, hex swatch, url swatch. With the first
    // three present and facet_label absent, id holds R.id.facet_label at the break.
    missingId: {
      id = R.id.facet_checkbox;
      ImageView facetCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (facetCheckbox == null) {
        break missingId;
      }

      id = R.id.facet_colour_swatch_wrapper;
      CardView facetColourSwatchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (facetColourSwatchWrapper == null) {
        break missingId;
      }

      id = R.id.facet_count;
      TextView facetCount = ViewBindings.findChildViewById(rootView, id);
      if (facetCount == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. A non-ConstraintLayout root throws
      // ClassCastException only after the first three lookups succeed, so a missing checkbox,
      // wrapper or count is reported first.
      ConstraintLayout facetEntryWrapper = (ConstraintLayout) rootView;

      id = R.id.facet_label;
      TextView facetLabel = ViewBindings.findChildViewById(rootView, id);
      if (facetLabel == null) {
        break missingId;
      }

      id = R.id.filter_colour_swatch_hex;
      ImageView filterColourSwatchHex = ViewBindings.findChildViewById(rootView, id);
      if (filterColourSwatchHex == null) {
        break missingId;
      }

      id = R.id.filter_colour_swatch_url;
      ImageView filterColourSwatchUrl = ViewBindings.findChildViewById(rootView, id);
      if (filterColourSwatchUrl == null) {
        break missingId;
      }

      // facetEntryWrapper and the root argument are the same view.
      return new ViewtagSelectableFacetBinding((ConstraintLayout) rootView, facetCheckbox,
          facetColourSwatchWrapper, facetCount, facetEntryWrapper, facetLabel, filterColourSwatchHex,
          filterColourSwatchUrl);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

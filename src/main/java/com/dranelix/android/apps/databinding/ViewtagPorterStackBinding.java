/*
 * Wraps the viewtag_porter_stack layout so callers reach its card gallery, page indicator and card
 * stack through typed fields instead of repeated ID lookups. Either inflate overload creates the
 * view tree and hands it to bind, or a caller passes an existing tree to bind directly, so bind is
 * the one place that resolves children. All three children are required. The root must be a
 * LinearLayout, because bind casts it and also exposes it as porterStackWrapper. When a child is
 * absent, bind passes that view's resource name to gba.f and then returns null instead of a
 * binding.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.CardStackView;
import com.dranelix.android.apps.ui.view.FadingCardGallery;
import com.dranelix.android.apps.ui.view.ViewPagerIndicator;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterStackBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FadingCardGallery porterCardGallery;

  public final ViewPagerIndicator porterCardIndicator;

  public final CardStackView porterCardStack;

  /**
   * Same object as rootView, kept as a separate field so the wrapper can be addressed by its
   * layout ID name.
   */
  public final LinearLayout porterStackWrapper;

  private ViewtagPorterStackBinding(LinearLayout rootView,
      FadingCardGallery porterCardGallery, ViewPagerIndicator porterCardIndicator,
      CardStackView porterCardStack, LinearLayout porterStackWrapper) {
    this.rootView = rootView;
    this.porterCardGallery = porterCardGallery;
    this.porterCardIndicator = porterCardIndicator;
    this.porterCardStack = porterCardStack;
    this.porterStackWrapper = porterStackWrapper;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to make layout parameters for the root
   * until a caller adds it somewhere.
   */
  public static ViewtagPorterStackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagPorterStackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is always the layout's own top view and never the
    // parent; attaching, if requested, happens on the next line. A true attachToParent needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.viewtag_porter_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagPorterStackBinding bind(View rootView) {
    // id is set before each lookup, so after a break it names the child that was actually missing.
    // For example, a missing indicator leaves id at R.id.porter_card_indicator even though the
    // gallery was found.
    int id;
    missingId: {
      id = R.id.porter_card_gallery;
      FadingCardGallery porterCardGallery = ViewBindings.findChildViewById(rootView, id);
      if (porterCardGallery == null) {
        break missingId;
      }

      id = R.id.porter_card_indicator;
      ViewPagerIndicator porterCardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (porterCardIndicator == null) {
        break missingId;
      }

      id = R.id.porter_card_stack;
      CardStackView porterCardStack = ViewBindings.findChildViewById(rootView, id);
      if (porterCardStack == null) {
        break missingId;
      }

      LinearLayout porterStackWrapper = (LinearLayout) rootView;

      return new ViewtagPorterStackBinding((LinearLayout) rootView, porterCardGallery,
          porterCardIndicator, porterCardStack, porterStackWrapper);
    }
    // getResourceName returns the "package:id/name" form, so the message names the exact view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

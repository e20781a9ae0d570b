/*
 * Binds the porter stack layout, whose LinearLayout root holds a fading card gallery, a pager
 * indicator and a card stack, to typed fields. Both inflate overloads end in bind, which can also
 * be called on a root inflated elsewhere. bind looks up the three children by id in a fixed order
 * and throws a NullPointerException naming the first one that is absent. The root is stored twice,
 * as rootView and as porterStackWrapper.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CardStackView;
import com.dranelix.android.base.ui.view.FadingCardGallery;
import com.dranelix.android.base.ui.view.ViewPagerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterStackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FadingCardGallery porterCardGallery;

  @NonNull
  public final ViewPagerIndicator porterCardIndicator;

  @NonNull
  public final CardStackView porterCardStack;

  /**
   * Same object as rootView, since bind assigns the one cast root to both fields.
   */
  @NonNull
  public final LinearLayout porterStackWrapper;

  private ViewtagPorterStackBinding(@NonNull LinearLayout rootView,
      @NonNull FadingCardGallery porterCardGallery, @NonNull ViewPagerIndicator porterCardIndicator,
      @NonNull CardStackView porterCardStack, @NonNull LinearLayout porterStackWrapper) {
    this.rootView = rootView;
    this.porterCardGallery = porterCardGallery;
    this.porterCardIndicator = porterCardIndicator;
    this.porterCardStack = porterCardStack;
    this.porterStackWrapper = porterStackWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true and adds the view afterwards, so bind
    // always gets the layout's own root rather than the parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.viewtag_porter_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterStackBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.porter_card_gallery;
      FadingCardGallery porterCardGallery = (FadingCardGallery) ViewBindings.findChildViewById(rootView, id);
      if (porterCardGallery == null) {
        break missingId;
      }

      id = R.id.porter_card_indicator;
      ViewPagerIndicator porterCardIndicator = (ViewPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (porterCardIndicator == null) {
        break missingId;
      }

      id = R.id.porter_card_stack;
      CardStackView porterCardStack = (CardStackView) ViewBindings.findChildViewById(rootView, id);
      if (porterCardStack == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with a ClassCastException.
      LinearLayout porterStackWrapper = (LinearLayout) rootView;

      return new ViewtagPorterStackBinding((LinearLayout) rootView, porterCardGallery,
          porterCardIndicator, porterCardStack, porterStackWrapper);
    }
    // This line is reached only by a break, so id holds the lookup that failed. With the gallery
    // present but no indicator, the message names porter_card_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

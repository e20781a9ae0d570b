/*
 * Binds one item of the generic event carousel: an event media view inside a card, a title, and
 * the root as the item wrapper. bind finds the three children in order, casts the root for the
 * wrapper last, and returns the holder. A missing child ends bind with a NullPointerException
 * naming its id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.EventMediaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventCarouselGenericItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventMediaView eventCarouselItemImage;

  @NonNull
  public final CardView eventCarouselItemImageCard;

  @NonNull
  public final TextView eventCarouselItemTitle;

  /**
   * Refers to the root view, not to a separate child, so setting something on it affects the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout eventItemWrapper;

  private ViewtagEventCarouselGenericItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventMediaView eventCarouselItemImage,
      @NonNull CardView eventCarouselItemImageCard, @NonNull TextView eventCarouselItemTitle,
      @NonNull ConstraintLayout eventItemWrapper) {
    this.rootView = rootView;
    this.eventCarouselItemImage = eventCarouselItemImage;
    this.eventCarouselItemImageCard = eventCarouselItemImageCard;
    this.eventCarouselItemTitle = eventCarouselItemTitle;
    this.eventItemWrapper = eventItemWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventCarouselGenericItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventCarouselGenericItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_event_carousel_generic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventCarouselGenericItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is searched among the root's descendants; a view with this id but a class other
      // than EventMediaView throws ClassCastException at this assignment.
      id = R.id.eventCarouselItemImage;
      EventMediaView eventCarouselItemImage = ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselItemImage == null) {
        break missingId;
      }

      id = R.id.eventCarouselItemImageCard;
      CardView eventCarouselItemImageCard = ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselItemImageCard == null) {
        break missingId;
      }

      id = R.id.eventCarouselItemTitle;
      TextView eventCarouselItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselItemTitle == null) {
        break missingId;
      }

      // Cast after all lookups succeed, so a missing child is reported before any wrong root type
      // is noticed.
      ConstraintLayout eventItemWrapper = (ConstraintLayout) rootView;

      return new ViewtagEventCarouselGenericItemBinding((ConstraintLayout) rootView,
          eventCarouselItemImage, eventCarouselItemImageCard, eventCarouselItemTitle,
          eventItemWrapper);
    }
    // For example, if eventCarouselItemTitle is missing, id still holds that id from its lookup
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

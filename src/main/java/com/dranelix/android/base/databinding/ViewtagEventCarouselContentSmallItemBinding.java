/*
 * Binds one item of the small event carousel, rooted at a ConstraintLayout, to its EventMediaView
 * image, the CardView around it, and a title TextView. The inflate overloads build the tree from
 * R.layout.viewtag_event_carousel_content_small_item and pass it to bind, which can also wrap a
 * tree inflated elsewhere. All three children are required, so a returned binding has no null
 * fields.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.EventMediaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventCarouselContentSmallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventMediaView eventCarouselItemImage;

  @NonNull
  public final CardView eventCarouselItemImageCard;

  @NonNull
  public final TextView eventCarouselItemTitle;

  /**
   * Same object as rootView; bind takes it from the root, so it needs no lookup.
   */
  @NonNull
  public final ConstraintLayout eventItemWrapper;

  private ViewtagEventCarouselContentSmallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventMediaView eventCarouselItemImage, @NonNull CardView eventCarouselItemImageCard,
      @NonNull TextView eventCarouselItemTitle, @NonNull ConstraintLayout eventItemWrapper) {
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
  public static ViewtagEventCarouselContentSmallItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventCarouselContentSmallItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only shapes layout params; the view is attached just below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.viewtag_event_carousel_content_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventCarouselContentSmallItemBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by resource name.
    int id;
    // A break jumps past the return to the throw with id at the failed lookup; for example, if the
    // title is missing after the image and card are found, id is R.id.eventCarouselItemTitle and
    // the message names it.
    missingId: {
      id = R.id.eventCarouselItemImage;
      // A child under this ID that is not an EventMediaView throws ClassCastException here instead
      // of the missing-view exception.
      EventMediaView eventCarouselItemImage = (EventMediaView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselItemImage == null) {
        break missingId;
      }

      id = R.id.eventCarouselItemImageCard;
      CardView eventCarouselItemImageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselItemImageCard == null) {
        break missingId;
      }

      id = R.id.eventCarouselItemTitle;
      TextView eventCarouselItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselItemTitle == null) {
        break missingId;
      }

      ConstraintLayout eventItemWrapper = (ConstraintLayout) rootView;

      return new ViewtagEventCarouselContentSmallItemBinding((ConstraintLayout) rootView,
          eventCarouselItemImage, eventCarouselItemImageCard, eventCarouselItemTitle,
          eventItemWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the event carousel product item layout to typed fields. bind checks the image and then the
 * title by id, fails with the first one missing, and otherwise stores both in final fields along
 * with the root ConstraintLayout. That root is also exposed as eventItemWrapper. The inflate
 * overloads only build the tree and delegate to bind.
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

public final class ViewtagEventCarouselProductItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PlaceholderImageView eventCarouselItemImage;

  public final TextView eventCarouselItemTitle;

  /**
   * The root view itself, set by casting rather than by an id lookup.
   */
  public final ConstraintLayout eventItemWrapper;

  private ViewtagEventCarouselProductItemBinding(ConstraintLayout rootView,
      PlaceholderImageView eventCarouselItemImage, TextView eventCarouselItemTitle,
      ConstraintLayout eventItemWrapper) {
    this.rootView = rootView;
    this.eventCarouselItemImage = eventCarouselItemImage;
    this.eventCarouselItemTitle = eventCarouselItemTitle;
    this.eventItemWrapper = eventItemWrapper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventCarouselProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; attaching happens through addView, which needs a non-null
   * parent when attachToParent is true.
   */
  public static ViewtagEventCarouselProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_event_carousel_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing both ids, or this throws NullPointerException
   * for a missing view or ClassCastException for the root.
   */
  public static ViewtagEventCarouselProductItemBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.eventCarouselItemImage;
      PlaceholderImageView eventCarouselItemImage = rootView.findViewById(id);
      if (eventCarouselItemImage == null) {
        break missingId;
      }

      id = R.id.eventCarouselItemTitle;
      TextView eventCarouselItemTitle = rootView.findViewById(id);
      if (eventCarouselItemTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so a wrong root type is reported after the id
      // checks.
      ConstraintLayout eventItemWrapper = (ConstraintLayout) rootView;

      return new ViewtagEventCarouselProductItemBinding((ConstraintLayout) rootView,
          eventCarouselItemImage, eventCarouselItemTitle, eventItemWrapper);
    }
    // For example, a missing title yields a message ending in id/eventCarouselItemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

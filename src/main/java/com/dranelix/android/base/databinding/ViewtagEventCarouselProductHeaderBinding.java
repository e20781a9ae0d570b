/*
 * Binds the event product carousel header layout, rooted at a ConstraintLayout, to its title,
 * description, count and ActionButton. Both inflate overloads build the tree from
 * R.layout.viewtag_event_carousel_product_header and pass it to bind. Every child is required, so
 * a returned binding holds no nulls, and bind throws on the first child missing in lookup order.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventCarouselProductHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventCarouselCount;

  @NonNull
  public final TextView eventCarouselDescription;

  @NonNull
  public final ActionButton eventCarouselMoreButton;

  @NonNull
  public final TextView eventCarouselTitle;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout eventLabelsWrapper;

  private ViewtagEventCarouselProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventCarouselCount, @NonNull TextView eventCarouselDescription,
      @NonNull ActionButton eventCarouselMoreButton, @NonNull TextView eventCarouselTitle,
      @NonNull ConstraintLayout eventLabelsWrapper) {
    this.rootView = rootView;
    this.eventCarouselCount = eventCarouselCount;
    this.eventCarouselDescription = eventCarouselDescription;
    this.eventCarouselMoreButton = eventCarouselMoreButton;
    this.eventCarouselTitle = eventCarouselTitle;
    this.eventLabelsWrapper = eventLabelsWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventCarouselProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventCarouselProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false lets parent shape layout params without adding the view; the addView
    // below does the adding and throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.viewtag_event_carousel_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventCarouselProductHeaderBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by resource name.
    int id;
    // A break goes past the return to the throw with id at the failed lookup; for example, with
    // the more button missing, the count and description lookups pass, id is
    // R.id.event_carousel_more_button, and the message names it.
    missingId: {
      id = R.id.event_carousel_count;
      TextView eventCarouselCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselCount == null) {
        break missingId;
      }

      id = R.id.event_carousel_description;
      TextView eventCarouselDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselDescription == null) {
        break missingId;
      }

      id = R.id.event_carousel_more_button;
      // ActionButton comes from another package; a view under this ID of a different class makes
      // the cast throw ClassCastException.
      ActionButton eventCarouselMoreButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselMoreButton == null) {
        break missingId;
      }

      id = R.id.event_carousel_title;
      TextView eventCarouselTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCarouselTitle == null) {
        break missingId;
      }

      ConstraintLayout eventLabelsWrapper = (ConstraintLayout) rootView;

      return new ViewtagEventCarouselProductHeaderBinding((ConstraintLayout) rootView,
          eventCarouselCount, eventCarouselDescription, eventCarouselMoreButton,
          eventCarouselTitle, eventLabelsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

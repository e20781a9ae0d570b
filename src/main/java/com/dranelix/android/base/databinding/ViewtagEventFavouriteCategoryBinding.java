/*
 * Binds an inflated viewtag_event_favourite_category tree to typed fields: the root
 * ConstraintLayout, an ImageView with id event_favourite and a TextView with id event_text. The
 * inflate overloads build the tree and hand it to bind, which resolves each child once so callers
 * avoid repeated lookups. If either child is absent, bind throws a NullPointerException naming
 * that child's id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventFavouriteCategoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView eventFavourite;

  /**
   * Set in bind to the same object as rootView.
   */
  public final ConstraintLayout eventRootView;

  public final TextView eventText;

  private ViewtagEventFavouriteCategoryBinding(ConstraintLayout rootView,
      ImageView eventFavourite, ConstraintLayout eventRootView,
      TextView eventText) {
    this.rootView = rootView;
    this.eventFavourite = eventFavourite;
    this.eventRootView = eventRootView;
    this.eventText = eventText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventFavouriteCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventFavouriteCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view manually keeps the parent's layout
    // params while leaving attachment to the caller. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.viewtag_event_favourite_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventFavouriteCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      // Children are checked in the order event_favourite, then event_text. The first one missing
      // decides which id is named in the exception.
      id = R.id.event_favourite;
      ImageView eventFavourite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventFavourite == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when both children exist.
      ConstraintLayout eventRootView = (ConstraintLayout) rootView;

      id = R.id.event_text;
      TextView eventText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      return new ViewtagEventFavouriteCategoryBinding((ConstraintLayout) rootView, eventFavourite,
          eventRootView, eventText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

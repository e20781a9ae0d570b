/*
 * Binds the subcategory row layout, a ConstraintLayout root with a chevron image and a title. bind
 * uses the root as the event field and requires both children, checking the chevron first. If
 * either is absent it reports that view by resource name instead of building the holder.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventSubcategoryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout event;

  public final ImageView eventChevron;

  public final TextView eventTitle;

  private ViewtagEventSubcategoryItemBinding(ConstraintLayout rootView,
      ConstraintLayout event, ImageView eventChevron,
      TextView eventTitle) {
    this.rootView = rootView;
    this.event = event;
    this.eventChevron = eventChevron;
    this.eventTitle = eventTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventSubcategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventSubcategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true the root is added
    // afterwards with addView, so the parent must not be null.
    View root = inflater.inflate(R.layout.viewtag_event_subcategory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventSubcategoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Taking the root by cast needs no ID, so id is not set until the first child lookup.
      ConstraintLayout event = (ConstraintLayout) rootView;

      // If the chevron and the title are both absent, only eventChevron is named, because it is
      // checked first.
      id = R.id.eventChevron;
      ImageView eventChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventChevron == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      // The cast assumes the eventTitle view is a TextView.
      TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      return new ViewtagEventSubcategoryItemBinding((ConstraintLayout) rootView, event, eventChevron,
          eventTitle);
    }
    // id holds the ID whose lookup returned null, turned into its package:id/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

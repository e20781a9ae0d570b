/*
 * Binds an inflated viewtag_event_promotion_item_content tree to typed fields: the root
 * ConstraintLayout, two TextViews and an EventMediaView, plus a third TextView for the cta.
 * inflate builds the tree, and ViewtagEventPromotionItemBinding also calls bind on its content
 * child. bind requires all four children and throws a NullPointerException naming the first one
 * absent. A constructed binding therefore never has a null field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.EventMediaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventPromotionItemContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView.
   */
  public final ConstraintLayout event;

  public final TextView eventCta;

  public final EventMediaView eventMedia;

  public final TextView eventText;

  public final TextView eventTitle;

  private ViewtagEventPromotionItemContentBinding(ConstraintLayout rootView,
      ConstraintLayout event, TextView eventCta, EventMediaView eventMedia,
      TextView eventText, TextView eventTitle) {
    this.rootView = rootView;
    this.event = event;
    this.eventCta = eventCta;
    this.eventMedia = eventMedia;
    this.eventText = eventText;
    this.eventTitle = eventTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventPromotionItemContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventPromotionItemContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and then added explicitly, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_event_promotion_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventPromotionItemContentBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is set. A root that is not a ConstraintLayout therefore
      // throws ClassCastException ahead of any missing-id error.
      ConstraintLayout event = (ConstraintLayout) rootView;

      // Required children are checked in the order eventCta, eventMedia, eventText, eventTitle. If
      // both eventMedia and eventTitle are missing, only eventMedia is reported, because the first
      // failure ends the block.
      id = R.id.eventCta;
      TextView eventCta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCta == null) {
        break missingId;
      }

      id = R.id.eventMedia;
      EventMediaView eventMedia = (EventMediaView) ViewBindings.findChildViewById(rootView, id);
      if (eventMedia == null) {
        break missingId;
      }

      id = R.id.eventText;
      TextView eventText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      return new ViewtagEventPromotionItemContentBinding((ConstraintLayout) rootView, event,
          eventCta, eventMedia, eventText, eventTitle);
    }
    // id holds the failed lookup here. getResourceName turns it into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

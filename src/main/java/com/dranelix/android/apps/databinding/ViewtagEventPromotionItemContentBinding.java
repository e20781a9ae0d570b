/*
 * Holds the views of the promotion content layout: a call-to-action text, a media view, body text
 * and a title inside a ConstraintLayout root. bind takes the root as the event field, then finds
 * the four children in a fixed order and builds the holder only when all are present. The item
 * binding for promotions calls bind on its content child, so this check also runs whenever that
 * outer layout is bound.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.EventMediaView;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventPromotionItemContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout event;

  public final TextView eventCta;

  public final EventMediaView eventMedia;

  public final TextView eventText;

  public final TextView eventTitle;

  private ViewtagEventPromotionItemContentBinding(ConstraintLayout rootView,
      ConstraintLayout event, TextView eventCta,
      EventMediaView eventMedia, TextView eventText,
      TextView eventTitle) {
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

  public static ViewtagEventPromotionItemContentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventPromotionItemContentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; addView attaches it afterwards
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_event_promotion_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventPromotionItemContentBinding bind(View rootView) {
    int id;
    // The root is used as the event view, so the event field and getRoot() both refer to one
    // ConstraintLayout.
    missingId: {
      ConstraintLayout event = (ConstraintLayout) rootView;

      // Children are checked in the order eventCta, eventMedia, eventText, eventTitle; if both
      // eventMedia and eventTitle are absent, only eventMedia is reported.
      id = R.id.eventCta;
      TextView eventCta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCta == null) {
        break missingId;
      }

      id = R.id.eventMedia;
      // The cast assumes the view with this ID is an EventMediaView; a view of another type throws
      // ClassCastException instead of reaching the missing-view path.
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

      return new ViewtagEventPromotionItemContentBinding((ConstraintLayout) rootView, event, eventCta,
          eventMedia, eventText, eventTitle);
    }
    // Reached only by a break, with id holding the ID of the first missing child; the resource
    // name turns it into package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

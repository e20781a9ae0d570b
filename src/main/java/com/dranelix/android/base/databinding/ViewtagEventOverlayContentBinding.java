/*
 * Binds an inflated viewtag_event_overlay_content tree to typed fields: the root View, an
 * EventMediaView, ConstraintLayouts named eventLhs, eventRhs and eventWrapper, and cta, pre-title,
 * text and title TextViews in three sets (unprefixed, eventLhs-prefixed and eventRhs-prefixed).
 * inflate passes the tree to bind, and ViewtagEventOverlayItemBinding also calls bind directly on
 * its content child. bind resolves every child once, but it enforces only eventMedia. Every field
 * other than rootView, event and eventMedia can therefore be null, and callers must check each one
 * before use.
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

public final class ViewtagEventOverlayContentBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts the root.
   */
  private final View rootView;

  /**
   * The same object as rootView, so it is never null in a constructed binding.
   */
  public final View event;

  public final TextView eventCta;

  /**
   * Null when the layout has no eventLhs, because bind stores the lookup result without checking
   * it.
   */
  public final ConstraintLayout eventLhs;

  public final TextView eventLhsCta;

  public final TextView eventLhsPreTitle;

  public final TextView eventLhsText;

  public final TextView eventLhsTitle;

  /**
   * The only child bind requires, so it is never null in a constructed binding.
   */
  public final EventMediaView eventMedia;

  public final TextView eventPreTitle;

  public final ConstraintLayout eventRhs;

  public final TextView eventRhsCta;

  public final TextView eventRhsPreTitle;

  public final TextView eventRhsText;

  public final TextView eventRhsTitle;

  public final TextView eventText;

  public final TextView eventTitle;

  public final ConstraintLayout eventWrapper;

  private ViewtagEventOverlayContentBinding(View rootView, View event,
      TextView eventCta, ConstraintLayout eventLhs, TextView eventLhsCta,
      TextView eventLhsPreTitle, TextView eventLhsText, TextView eventLhsTitle,
      EventMediaView eventMedia, TextView eventPreTitle,
      ConstraintLayout eventRhs, TextView eventRhsCta, TextView eventRhsPreTitle,
      TextView eventRhsText, TextView eventRhsTitle, TextView eventText,
      TextView eventTitle, ConstraintLayout eventWrapper) {
    this.rootView = rootView;
    this.event = event;
    this.eventCta = eventCta;
    this.eventLhs = eventLhs;
    this.eventLhsCta = eventLhsCta;
    this.eventLhsPreTitle = eventLhsPreTitle;
    this.eventLhsText = eventLhsText;
    this.eventLhsTitle = eventLhsTitle;
    this.eventMedia = eventMedia;
    this.eventPreTitle = eventPreTitle;
    this.eventRhs = eventRhs;
    this.eventRhsCta = eventRhsCta;
    this.eventRhsPreTitle = eventRhsPreTitle;
    this.eventRhsText = eventRhsText;
    this.eventRhsTitle = eventRhsTitle;
    this.eventText = eventText;
    this.eventTitle = eventTitle;
    this.eventWrapper = eventWrapper;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewtagEventOverlayContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventOverlayContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_event_overlay_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventOverlayContentBinding bind(View rootView) {
    // Only eventMedia is required; the other views may be absent in some layout variants.
    int id;
    missingId: {
      // This lookup leaves id untouched, so only the eventMedia lookup can set id for the error
      // path.
      TextView eventCta = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventCta);

      // The root is reused as event, so unlike the children found below it cannot be null here.
      View event = rootView;

      // The optional lookups cast their result directly. A null result passes through the cast
      // unchanged, but a view of another class with this id throws ClassCastException.
      ConstraintLayout eventLhs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.eventLhs);

      TextView eventLhsCta = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventLhsCta);

      TextView eventLhsPreTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventLhsPreTitle);

      TextView eventLhsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventLhsText);

      TextView eventLhsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventLhsTitle);

      // This is the only assignment to id before the single break. That is what makes id
      // definitely assigned on the error path after the block.
      id = R.id.eventMedia;
      EventMediaView eventMedia = (EventMediaView) ViewBindings.findChildViewById(rootView, id);
      if (eventMedia == null) {
        break missingId;
      }

      TextView eventPreTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventPreTitle);

      ConstraintLayout eventRhs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.eventRhs);

      TextView eventRhsCta = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventRhsCta);

      TextView eventRhsPreTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventRhsPreTitle);

      TextView eventRhsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventRhsText);

      TextView eventRhsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventRhsTitle);

      TextView eventText = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventText);

      TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventTitle);

      ConstraintLayout eventWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.eventWrapper);

      return new ViewtagEventOverlayContentBinding(rootView, event, eventCta, eventLhs, eventLhsCta,
          eventLhsPreTitle, eventLhsText, eventLhsTitle, eventMedia, eventPreTitle, eventRhs,
          eventRhsCta, eventRhsPreTitle, eventRhsText, eventRhsTitle, eventText, eventTitle,
          eventWrapper);
    }
    // Reached only when eventMedia is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

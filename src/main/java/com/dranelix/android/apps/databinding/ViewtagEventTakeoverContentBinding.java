/*
 * Holds the views of the takeover content layout: a media view, a pre-title, a title and the
 * ConstraintLayout root. bind checks eventMedia, then eventPreTitle, then eventTitle, and stores
 * the root as eventRootView as well as the root. ViewtagEventTakeoverItemBinding calls this bind
 * on its content child, so this layout's checks run before that item's own wrapper checks.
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

/**
 * Takeover viewtag
 */
public final class ViewtagEventTakeoverContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EventMediaView eventMedia;

  public final TextView eventPreTitle;

  public final ConstraintLayout eventRootView;

  public final TextView eventTitle;

  private ViewtagEventTakeoverContentBinding(ConstraintLayout rootView,
      EventMediaView eventMedia, TextView eventPreTitle,
      ConstraintLayout eventRootView, TextView eventTitle) {
    this.rootView = rootView;
    this.eventMedia = eventMedia;
    this.eventPreTitle = eventPreTitle;
    this.eventRootView = eventRootView;
    this.eventTitle = eventTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventTakeoverContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventTakeoverContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters at inflation; with attachToParent true
    // it must be non-null for the later addView.
    View root = inflater.inflate(R.layout.viewtag_event_takeover_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventTakeoverContentBinding bind(View rootView) {
    int id;
    // Each required lookup sets id before testing for null, so a break carries the ID of the view
    // that was not found.
    missingId: {
      id = R.id.eventMedia;
      EventMediaView eventMedia = (EventMediaView) ViewBindings.findChildViewById(rootView, id);
      if (eventMedia == null) {
        break missingId;
      }

      id = R.id.eventPreTitle;
      TextView eventPreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventPreTitle == null) {
        break missingId;
      }

      // This cast sits between two lookups but does not touch id, so moving it would not change
      // which ID a failure reports.
      ConstraintLayout eventRootView = (ConstraintLayout) rootView;

      id = R.id.eventTitle;
      TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // eventRootView and the root passed here are the same object, so getRoot() and eventRootView
      // are interchangeable.
      return new ViewtagEventTakeoverContentBinding((ConstraintLayout) rootView, eventMedia,
          eventPreTitle, eventRootView, eventTitle);
    }
    // For a layout missing eventPreTitle the message ends in ":id/eventPreTitle"; null follows
    // only if Errors.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

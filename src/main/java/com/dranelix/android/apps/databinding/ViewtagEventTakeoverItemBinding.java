/*
 * Binds the takeover item layout, a ConstraintLayout root that holds the takeover content, a
 * FrameLayout content wrapper and a top divider. bind first finds the content child and validates
 * it through ViewtagEventTakeoverContentBinding.bind. It then requires eventContentWrapper and
 * eventDividerTop in that order. The root is also stored as eventWrapper.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Takeover viewtag
 */
public final class ViewtagEventTakeoverItemBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, unlike the other event item bindings whose root is a
   * FrameLayout, so getRoot() returns that type.
   */
  private final ConstraintLayout rootView;

  public final ViewtagEventTakeoverContentBinding content;

  public final FrameLayout eventContentWrapper;

  public final View eventDividerTop;

  public final ConstraintLayout eventWrapper;

  private ViewtagEventTakeoverItemBinding(ConstraintLayout rootView,
      ViewtagEventTakeoverContentBinding content,
      FrameLayout eventContentWrapper, View eventDividerTop,
      ConstraintLayout eventWrapper) {
    this.rootView = rootView;
    this.content = content;
    this.eventContentWrapper = eventContentWrapper;
    this.eventDividerTop = eventDividerTop;
    this.eventWrapper = eventWrapper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventTakeoverItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventTakeoverItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.viewtag_event_takeover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventTakeoverItemBinding bind(View rootView) {
    int id;
    // On a break, id names the first required view that was missing: content, eventContentWrapper
    // or eventDividerTop.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // A missing view inside the content layout is reported by this inner bind, ahead of the two
      // wrapper checks below.
      ViewtagEventTakeoverContentBinding binding_content = ViewtagEventTakeoverContentBinding.bind(content);

      id = R.id.eventContentWrapper;
      // The cast assumes eventContentWrapper is a FrameLayout; any other type throws before the
      // null check.
      FrameLayout eventContentWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventContentWrapper == null) {
        break missingId;
      }

      id = R.id.eventDividerTop;
      View eventDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (eventDividerTop == null) {
        break missingId;
      }

      // eventWrapper is the root itself, cast to ConstraintLayout.
      ConstraintLayout eventWrapper = (ConstraintLayout) rootView;

      return new ViewtagEventTakeoverItemBinding((ConstraintLayout) rootView, binding_content,
          eventContentWrapper, eventDividerTop, eventWrapper);
    }
    // The failed ID is turned into its package:id/entry resource name, for example ending in
    // ":id/eventDividerTop".
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

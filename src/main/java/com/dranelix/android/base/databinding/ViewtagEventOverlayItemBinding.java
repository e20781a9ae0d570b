/*
 * Holds typed references to an inflated viewtag_event_overlay_item tree, wrapping its content
 * child in a ViewtagEventOverlayContentBinding. Both inflate overloads feed into bind. bind
 * requires content and eventContentWrapper to exist and otherwise throws a NullPointerException
 * carrying the missing id's resource name.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventOverlayItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewtagEventOverlayContentBinding content;

  /**
   * Any View class is accepted. bind checks only that this child exists, not its class.
   */
  public final View eventContentWrapper;

  public final FrameLayout eventWrapper;

  private ViewtagEventOverlayItemBinding(FrameLayout rootView,
      ViewtagEventOverlayContentBinding content, View eventContentWrapper,
      FrameLayout eventWrapper) {
    this.rootView = rootView;
    this.content = content;
    this.eventContentWrapper = eventContentWrapper;
    this.eventWrapper = eventWrapper;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventOverlayItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventOverlayItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added explicitly below, so a null parent together
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.viewtag_event_overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventOverlayItemBinding bind(View rootView) {
    int id;
    // A break from this labeled block leaves id set to the lookup that failed, and the code after
    // the block turns it into the exception message.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind requires only eventMedia inside content, so this step throws only when
      // that view is missing. The content binding's other fields may come back null.
      ViewtagEventOverlayContentBinding binding_content = ViewtagEventOverlayContentBinding.bind(content);

      id = R.id.eventContentWrapper;
      View eventContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventContentWrapper == null) {
        break missingId;
      }

      FrameLayout eventWrapper = (FrameLayout) rootView;

      return new ViewtagEventOverlayItemBinding((FrameLayout) rootView, binding_content,
          eventContentWrapper, eventWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

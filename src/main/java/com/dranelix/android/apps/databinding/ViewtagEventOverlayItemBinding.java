/*
 * Wraps the overlay item layout so callers reach its views through typed fields rather than
 * repeated ID lookups. Both inflate overloads build the tree from
 * R.layout.viewtag_event_overlay_item and pass its root to bind. bind checks for the required
 * children, binds the nested content layout through ViewtagEventOverlayContentBinding.bind, and
 * stores the results in final fields.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranelix.android.apps.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventOverlayItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewtagEventOverlayContentBinding content;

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
    // The parent is passed so the root gets layout parameters suited to it, but attaching is done
    // separately by addView; a caller passing attachToParent as true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewtag_event_overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventOverlayItemBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID into id before the null check, so a break leaves id naming the
    // first missing view; the nested content is bound before eventContentWrapper is looked up.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ViewtagEventOverlayContentBinding binding_content = ViewtagEventOverlayContentBinding.bind(content);

      id = R.id.eventContentWrapper;
      View eventContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventContentWrapper == null) {
        break missingId;
      }

      // The root itself serves as eventWrapper, so eventWrapper and getRoot() return the same
      // FrameLayout; a root of another type fails this cast.
      FrameLayout eventWrapper = (FrameLayout) rootView;

      return new ViewtagEventOverlayItemBinding((FrameLayout) rootView, binding_content,
          eventContentWrapper, eventWrapper);
    }
    // getResourceName returns the package:type/entry form, so a missing wrapper gives "Missing
    // required view with ID: <package>:id/eventContentWrapper".
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

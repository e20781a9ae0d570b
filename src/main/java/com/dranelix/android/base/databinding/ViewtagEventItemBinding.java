/*
 * Binds an event item whose FrameLayout root holds a nested content layout and a content wrapper
 * view. bind finds the content child and wraps it with ViewtagEventItemContentBinding.bind, then
 * finds the wrapper, and uses the root itself as eventWrapper. The first missing child makes it
 * throw with that child's resource name.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built over the child with id content, giving typed access to the views that
   * ViewtagEventItemContentBinding declares.
   */
  @NonNull
  public final ViewtagEventItemContentBinding content;

  @NonNull
  public final View eventContentWrapper;

  @NonNull
  public final FrameLayout eventWrapper;

  private ViewtagEventItemBinding(@NonNull FrameLayout rootView,
      @NonNull ViewtagEventItemContentBinding content, @NonNull View eventContentWrapper,
      @NonNull FrameLayout eventWrapper) {
    this.rootView = rootView;
    this.content = content;
    this.eventContentWrapper = eventContentWrapper;
    this.eventWrapper = eventWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagEventItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content subtree is bound before eventContentWrapper is checked, so a missing view
      // inside that nested bind surfaces first.
      ViewtagEventItemContentBinding binding_content = ViewtagEventItemContentBinding.bind(content);

      id = R.id.eventContentWrapper;
      View eventContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventContentWrapper == null) {
        break missingId;
      }

      // The root is both rootView and eventWrapper; it must be a FrameLayout or this cast throws
      // ClassCastException.
      FrameLayout eventWrapper = (FrameLayout) rootView;

      return new ViewtagEventItemBinding((FrameLayout) rootView, binding_content,
          eventContentWrapper, eventWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

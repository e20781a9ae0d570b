/*
 * Gives typed access to the views of the event promotion item layout. Inflating runs through bind,
 * which finds the content child, wraps it with ViewtagEventPromotionItemContentBinding.bind so its
 * own children are checked too, then requires eventContentWrapper. Any missing view ends in an
 * error message naming that view's resource.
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

/**
 * Event promotion viewtag
 */
public final class ViewtagEventPromotionItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Nested binding for the content child; its fields reach the promotion's title, text,
   * call-to-action and media views.
   */
  public final ViewtagEventPromotionItemContentBinding content;

  public final View eventContentWrapper;

  public final FrameLayout eventWrapper;

  private ViewtagEventPromotionItemBinding(FrameLayout rootView,
      ViewtagEventPromotionItemContentBinding content,
      View eventContentWrapper, FrameLayout eventWrapper) {
    this.rootView = rootView;
    this.content = content;
    this.eventContentWrapper = eventContentWrapper;
    this.eventWrapper = eventWrapper;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewtagEventPromotionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventPromotionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; with attachToParent true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_event_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventPromotionItemBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and jumps to the error path, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // A failure inside the nested bind is reported there, naming the inner view, before
      // eventContentWrapper is ever checked.
      ViewtagEventPromotionItemContentBinding binding_content = ViewtagEventPromotionItemContentBinding.bind(content);

      id = R.id.eventContentWrapper;
      View eventContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventContentWrapper == null) {
        break missingId;
      }

      // No lookup is needed here because the wrapper is the inflated root, cast to FrameLayout.
      FrameLayout eventWrapper = (FrameLayout) rootView;

      return new ViewtagEventPromotionItemBinding((FrameLayout) rootView, binding_content,
          eventContentWrapper, eventWrapper);
    }
    // For example, if content is absent, id is still R.id.content and the message ends in
    // ":id/content"; null is returned only if Errors.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

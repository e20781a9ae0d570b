/*
 * Holds typed references to an inflated viewtag_event_promotion_item tree, wrapping its content
 * child in a ViewtagEventPromotionItemContentBinding. The inflate overloads hand the new tree to
 * bind. bind checks content first and eventContentWrapper second, and throws a
 * NullPointerException naming the first one missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventPromotionItemBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to FrameLayout, so a different root class throws
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final ViewtagEventPromotionItemContentBinding content;

  public final View eventContentWrapper;

  public final FrameLayout eventWrapper;

  private ViewtagEventPromotionItemBinding(FrameLayout rootView,
      ViewtagEventPromotionItemContentBinding content, View eventContentWrapper,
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

  public static ViewtagEventPromotionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventPromotionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewtag_event_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventPromotionItemBinding bind(View rootView) {
    int id;
    // Every required lookup writes id before searching. A break therefore reaches the error path
    // with id naming exactly the child that was not found.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind requires eventCta, eventMedia, eventText and eventTitle inside content.
      // Its exception surfaces here unchanged, before eventContentWrapper is ever checked.
      ViewtagEventPromotionItemContentBinding binding_content = ViewtagEventPromotionItemContentBinding.bind(content);

      id = R.id.eventContentWrapper;
      View eventContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventContentWrapper == null) {
        break missingId;
      }

      // The root is reused under a second name, with no lookup, so this field cannot be missing.
      FrameLayout eventWrapper = (FrameLayout) rootView;

      return new ViewtagEventPromotionItemBinding((FrameLayout) rootView, binding_content,
          eventContentWrapper, eventWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

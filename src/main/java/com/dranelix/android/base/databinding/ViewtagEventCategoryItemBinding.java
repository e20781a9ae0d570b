/*
 * Holds typed references to an inflated viewtag_event_category_item tree, including a nested
 * ViewtagEventCategoryContentBinding built from the child with id content. Both inflate overloads
 * end in bind. bind looks each child up once and stops with a NullPointerException naming the
 * first required id it cannot find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventCategoryItemBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to FrameLayout, so a layout whose root is another class fails
   * with ClassCastException.
   */
  private final FrameLayout rootView;

  public final ViewtagEventCategoryContentBinding content;

  public final View eventContentWrapper;

  /**
   * The same object as rootView, exposed under a second name.
   */
  public final FrameLayout eventWrapper;

  private ViewtagEventCategoryItemBinding(FrameLayout rootView,
      ViewtagEventCategoryContentBinding content, View eventContentWrapper,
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

  public static ViewtagEventCategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, so parent only supplies layout params. The explicit
    // addView below then does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_event_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventCategoryItemBinding bind(View rootView) {
    int id;
    // A break out of this labeled block jumps to the error path with id still holding the last id
    // looked up. For example, a missing eventContentWrapper produces a message with that id's
    // resource name.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // This nested bind runs before eventContentWrapper is checked. A required view missing
      // inside content is therefore reported first, by the nested binding's own exception.
      ViewtagEventCategoryContentBinding binding_content = ViewtagEventCategoryContentBinding.bind(content);

      id = R.id.eventContentWrapper;
      View eventContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventContentWrapper == null) {
        break missingId;
      }

      FrameLayout eventWrapper = (FrameLayout) rootView;

      return new ViewtagEventCategoryItemBinding((FrameLayout) rootView, binding_content,
          eventContentWrapper, eventWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

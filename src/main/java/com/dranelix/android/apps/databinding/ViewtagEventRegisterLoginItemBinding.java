/*
 * Gives typed access to the register/login item layout: a FrameLayout root, its content child and
 * an eventContentWrapper view. bind looks up content, hands it to
 * ViewtagEventRegisterLoginContentBinding.bind so the inner buttons and texts are validated, then
 * requires the wrapper. The nested binding is kept in the content field.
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
 * Register Login Viewtag
 */
public final class ViewtagEventRegisterLoginItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Nested binding over the content child; its optional fields can be null even though this outer
   * binding succeeded.
   */
  public final ViewtagEventRegisterLoginContentBinding content;

  public final View eventContentWrapper;

  public final FrameLayout eventWrapper;

  private ViewtagEventRegisterLoginItemBinding(FrameLayout rootView,
      ViewtagEventRegisterLoginContentBinding content,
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

  public static ViewtagEventRegisterLoginItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagEventRegisterLoginItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation build fitting layout parameters; the later addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_event_register_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagEventRegisterLoginItemBinding bind(View rootView) {
    int id;
    // id is set before each required lookup so that leaving this block by break reports the right
    // resource.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Errors in the inner layout surface from this call and name the inner missing view, not
      // content.
      ViewtagEventRegisterLoginContentBinding binding_content = ViewtagEventRegisterLoginContentBinding.bind(content);

      id = R.id.eventContentWrapper;
      View eventContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventContentWrapper == null) {
        break missingId;
      }

      // eventWrapper is the root FrameLayout itself, not a separate child.
      FrameLayout eventWrapper = (FrameLayout) rootView;

      return new ViewtagEventRegisterLoginItemBinding((FrameLayout) rootView, binding_content,
          eventContentWrapper, eventWrapper);
    }
    // The message is built from the resource name of the failed ID; null is returned only if
    // Errors.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

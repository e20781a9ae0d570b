/*
 * Binds the feedback option row, a LinearLayout root that holds a display-name text view. bind
 * takes the root as feedbackItem and requires the text view, whose resource ID is
 * feedback_option_display_name. If that view is absent, the error message names it.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.apps.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagFeedbackItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout feedbackItem;

  public final TextView feedbackOptionDisplayName;

  private ViewtagFeedbackItemBinding(LinearLayout rootView,
      LinearLayout feedbackItem, TextView feedbackOptionDisplayName) {
    this.rootView = rootView;
    this.feedbackItem = feedbackItem;
    this.feedbackOptionDisplayName = feedbackOptionDisplayName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewtagFeedbackItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagFeedbackItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to the parent after inflation, so the parent
    // cannot be null in that case.
    View root = inflater.inflate(R.layout.viewtag_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagFeedbackItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is the feedback item itself, so feedbackItem and getRoot() return the same
      // LinearLayout; a root of another type fails this cast.
      LinearLayout feedbackItem = (LinearLayout) rootView;

      // The field feedbackOptionDisplayName is bound to the underscore-style ID
      // feedback_option_display_name.
      id = R.id.feedback_option_display_name;
      TextView feedbackOptionDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionDisplayName == null) {
        break missingId;
      }

      return new ViewtagFeedbackItemBinding((LinearLayout) rootView, feedbackItem,
          feedbackOptionDisplayName);
    }
    // A missing text view gives "Missing required view with ID:
    // <package>:id/feedback_option_display_name".
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

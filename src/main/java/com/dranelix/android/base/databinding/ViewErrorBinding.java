/*
 * Binds the error layout: the LinearLayout root plus an action button and two texts, top and
 * bottom. bind takes viewError to be the root itself, then looks up the button, the bottom text
 * and the top text in that order. The first one not found stops the lookup, and its resource name
 * goes into the thrown exception. inflate builds the layout first and hands its root to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * View binding for R.layout.view_error: the two texts of an error and its button, under a
 * LinearLayout root that is itself the view_error view.
 */
public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set from the root by bind rather than found by id.
   */
  @NonNull
  public final LinearLayout viewError;

  @NonNull
  public final ActionButton viewErrorButtonBottom;

  @NonNull
  public final TextView viewErrorTextBottom;

  @NonNull
  public final TextView viewErrorTextTop;

  private ViewErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewError,
      @NonNull ActionButton viewErrorButtonBottom, @NonNull TextView viewErrorTextBottom,
      @NonNull TextView viewErrorTextTop) {
    this.rootView = rootView;
    this.viewError = viewError;
    this.viewErrorButtonBottom = viewErrorButtonBottom;
    this.viewErrorTextBottom = viewErrorTextBottom;
    this.viewErrorTextTop = viewErrorTextTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for viewError because the root itself is used, so only the three later
      // ids can be reported missing.
      LinearLayout viewError = (LinearLayout) rootView;

      id = R.id.view_error_button_bottom;
      ActionButton viewErrorButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorButtonBottom == null) {
        break missingId;
      }

      id = R.id.view_error_text_bottom;
      TextView viewErrorTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorTextBottom == null) {
        break missingId;
      }

      // The top text is checked last, so if both it and the button are absent the message names
      // the button.
      id = R.id.view_error_text_top;
      TextView viewErrorTextTop = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorTextTop == null) {
        break missingId;
      }

      return new ViewErrorBinding((LinearLayout) rootView, viewError, viewErrorButtonBottom,
          viewErrorTextBottom, viewErrorTextTop);
    }
    // id holds the lookup that failed, for example view_error_text_bottom when the button was
    // found but the bottom text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

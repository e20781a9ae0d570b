/*
 * Binds the paging error layout: a LinearLayout root with an ActionButton and a TextView found by
 * id. inflate creates the layout and calls bind, which looks up the button before the message and
 * builds the binding only when both exist. A missing one ends in a NullPointerException naming its
 * resource id.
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
 * View binding for R.layout.view_error_paging: the error shown when a next page fails to load, its
 * message over a retry button.
 */
public final class ViewErrorPagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.error_button; bind fails rather than leave it null.
   */
  @NonNull
  public final ActionButton errorButton;

  @NonNull
  public final TextView errorMessage;

  private ViewErrorPagingBinding(@NonNull LinearLayout rootView, @NonNull ActionButton errorButton,
      @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then optionally added, so the binding always wraps the
    // layout root; attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.view_error_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorPagingBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw with id left at the failed lookup, so if both
    // views are missing the button's id is reported.
    missingId: {
      id = R.id.error_button;
      ActionButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new ViewErrorPagingBinding((LinearLayout) rootView, errorButton, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the one-child category layout. inflate builds viewtag_porter_category and hands the root
 * to bind, which finds the title TextView and stores it with the root in a holder whose fields
 * never change. The constructor is private, so instances come only from these static factories.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView porterCategoryTitle;

  private ViewtagPorterCategoryBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView porterCategoryTitle) {
    this.rootView = rootView;
    this.porterCategoryTitle = porterCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view. The add happens afterwards, only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_porter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.porter_category_title;
      TextView porterCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (porterCategoryTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // after the title was already found.
      return new ViewtagPorterCategoryBinding((LinearLayout) rootView, porterCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

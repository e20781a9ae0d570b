/*
 * Gives typed access to the tags list inside a LinearLayout root. Inflation and binding are split:
 * the inflate overloads create the view and hand it to bind. bind checks that the RecyclerView
 * exists before any holder is built, so a returned binding always has a non-null list.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_designer_summary_tags: the row of a designer's category tags.
 */
public final class ViewtagDesignerSummaryTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView summaryTagsRecyclerView;

  private ViewtagDesignerSummaryTagsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView summaryTagsRecyclerView) {
    this.rootView = rootView;
    this.summaryTagsRecyclerView = summaryTagsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDesignerSummaryTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout params from a parent, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDesignerSummaryTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_designer_summary_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDesignerSummaryTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summary_tags_recycler_view;
      RecyclerView summaryTagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTagsRecyclerView == null) {
        break missingId;
      }

      return new ViewtagDesignerSummaryTagsBinding((LinearLayout) rootView, summaryTagsRecyclerView);
    }
    // Reached only through break missingId, when the lookup returned null. id still holds the
    // summary_tags_recycler_view id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

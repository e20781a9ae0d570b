/*
 * Binds the HTTP logs dialog layout: a ConstraintLayout root with a title and a list. bind looks
 * up both children, throwing with the first missing id, and the inflate overloads only create the
 * root before calling bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

public final class FragmentDialogHttpLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogHttpLogsTitle;

  @NonNull
  public final RecyclerView httpLogsRecyclerView;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private FragmentDialogHttpLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogHttpLogsTitle, @NonNull RecyclerView httpLogsRecyclerView) {
    this.rootView = rootView;
    this.dialogHttpLogsTitle = dialogHttpLogsTitle;
    this.httpLogsRecyclerView = httpLogsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogHttpLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogHttpLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own; the addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.fragment_dialog_http_logs, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHttpLogsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      // The title is checked first, so if both views are absent the message names
      // dialog_http_logs_title.
      id = R.id.dialog_http_logs_title;
      TextView dialogHttpLogsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHttpLogsTitle == null) {
        break missingId;
      }

      id = R.id.http_logs_recycler_view;
      RecyclerView httpLogsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (httpLogsRecyclerView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast.
      return new FragmentDialogHttpLogsBinding((ConstraintLayout) rootView, dialogHttpLogsTitle,
          httpLogsRecyclerView);
    }
    // A missing list gives a message ending in id/http_logs_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

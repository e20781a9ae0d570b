/*
 * Binds a bottom-sheet layout made of a toolbar with a title text, a list, a progress bar and an
 * included error layout with its own binding. inflate inflates unattached, adds the root to the
 * parent on request and calls bind. bind resolves the views in order and throws on the first one
 * missing, so a returned instance has no null fields.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_designer_summary_bottom_sheet: a designer's summary sheet: toolbar and title, list, progress and error view.
 */
public final class FragmentDesignerSummaryBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root is cast to LinearLayout in bind, so the layout's top element
   * must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included error layout, reached through its id error_view.
   */
  @NonNull
  public final ViewErrorBinding errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentDesignerSummaryBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ViewErrorBinding errorView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerSummaryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerSummaryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens through addView.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_designer_summary_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerSummaryBottomSheetBinding bind(@NonNull View rootView) {
    // After a break, id names the first view in lookup order that was not found.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The include is bound right after it is found, before the remaining lookups. A view missing
      // inside the error layout therefore throws from ViewErrorBinding even if progress_bar or
      // toolbar are also missing here.
      ViewErrorBinding binding_errorView = ViewErrorBinding.bind(errorView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Shares the app-wide id recycler_view with other layouts. The search is limited to this
      // root.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // toolbar is also an id in other layouts. Only the instance under rootView is found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentDesignerSummaryBottomSheetBinding((LinearLayout) rootView, binding_errorView, progressBar, recyclerView, toolbar, toolbarTitle);
    }
    // For example, if only toolbar_title is missing, every earlier lookup succeeds, id stays
    // R.id.toolbar_title, and the message ends in id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the multi-select wish list selector layout: inflate builds the tree and bind collects its
 * four children, wrapping the error include in its own ViewErrorBinding. Lookups run in a fixed
 * order, and the first missing id ends them with a NullPointerException naming it, so every field
 * is set whenever a binding exists.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_multiple_wish_list_selector: the list of wish lists to choose several from, the add button, the progress and the error.
 */
public final class FragmentMultipleWishListSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View addWishListButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewErrorBinding viewError;

  private FragmentMultipleWishListSelectorBinding(@NonNull LinearLayout rootView, @NonNull View addWishListButton, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.addWishListButton = addWishListButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleWishListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleWishListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multiple_wish_list_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleWishListSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was not
    // found; with progress_bar absent the message names progress_bar, and the later ids are never
    // looked up.
    missingId: {
      id = R.id.add_wish_list_button;
      View addWishListButton = ViewBindings.findChildViewById(rootView, id);
      if (addWishListButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById is generic, so the result is cast to ProgressBar at this assignment, and
      // a view of another type fails with ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorView == null) {
        break missingId;
      }
      // Only the include's root is found here; its children are reached through viewError rather
      // than as fields of this binding.
      ViewErrorBinding viewError = ViewErrorBinding.bind(viewErrorView);

      return new FragmentMultipleWishListSelectorBinding((LinearLayout) rootView, addWishListButton, progressBar, recyclerView, viewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

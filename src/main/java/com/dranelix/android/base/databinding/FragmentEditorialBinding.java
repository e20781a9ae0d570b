/*
 * Binds the editorial screen layout: a loading-progress container, the content list, a floating
 * action button and an included error view, all under a FrameLayout root. inflate() creates the
 * tree and passes the root to bind(), which finds each child in order and throws on the first
 * absent ID. The included error view is found as a plain View and wrapped in its own
 * ViewErrorBinding, so its inner views are reached through viewError.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout editorialInitialProgressBar;

  @NonNull
  public final RecyclerView editorialRecyclerView;

  @NonNull
  public final FloatingActionButton porterFab;

  /**
   * A nested binding rather than a view; its root is the view with ID view_error.
   */
  @NonNull
  public final ViewErrorBinding viewError;

  private FragmentEditorialBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout editorialInitialProgressBar,
      @NonNull RecyclerView editorialRecyclerView, @NonNull FloatingActionButton porterFab,
      @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.editorialInitialProgressBar = editorialInitialProgressBar;
    this.editorialRecyclerView = editorialRecyclerView;
    this.porterFab = porterFab;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorialBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_editorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editorial_initial_progress_bar;
      LinearLayout editorialInitialProgressBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editorialInitialProgressBar == null) {
        break missingId;
      }

      id = R.id.editorial_recycler_view;
      RecyclerView editorialRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (editorialRecyclerView == null) {
        break missingId;
      }

      id = R.id.porter_fab;
      FloatingActionButton porterFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (porterFab == null) {
        break missingId;
      }

      id = R.id.view_error;
      // Kept untyped because it is only handed to ViewErrorBinding.bind as the include's root.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Runs only after the include is found, so ViewErrorBinding.bind always gets a non-null
      // view.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      return new FragmentEditorialBinding((FrameLayout) rootView, editorialInitialProgressBar,
          editorialRecyclerView, porterFab, binding_viewError);
    }
    // Example: without porter_fab, the first two lookups pass, id is left at R.id.porter_fab, and
    // that ID's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the searchable list screen: an app bar, a search bar wrapper bound as its own nested
 * binding, a no-results text, a pinned header recycler view, filter buttons, and included error
 * and loading layouts, all under a CoordinatorLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. Bind resolves seven children in a fixed order, binding each
 * included layout right after finding it, and throws a NullPointerException naming the first id
 * not found. Every field is required here, so a completed binding has no null fields.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.designer.view.DesignerFilterButtons;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchableListBinding implements ViewBinding {
  /**
   * Root of the layout, checked by the cast in bind to be a CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout searchAppbar;

  /**
   * Nested binding for the included search bar, created from the view found under
   * search_bar_wrapper.
   */
  public final ViewSearchableListBarBinding searchBarWrapper;

  public final TextView searchNoResults;

  public final PinnedHeaderRecyclerView searchRecyclerView;

  public final DesignerFilterButtons segmentedButtons;

  public final ViewErrorBinding viewError;

  /**
   * Required here and never null, since bind throws when view_loading is absent.
   */
  public final ViewLoadingBinding viewLoading;

  private FragmentSearchableListBinding(CoordinatorLayout rootView, AppBarLayout searchAppbar,
      ViewSearchableListBarBinding searchBarWrapper, TextView searchNoResults,
      PinnedHeaderRecyclerView searchRecyclerView, DesignerFilterButtons segmentedButtons,
      ViewErrorBinding viewError, ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.searchAppbar = searchAppbar;
    this.searchBarWrapper = searchBarWrapper;
    this.searchNoResults = searchNoResults;
    this.searchRecyclerView = searchRecyclerView;
    this.segmentedButtons = segmentedButtons;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchableListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchableListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back; the addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_searchable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchableListBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id; a full run
    // returns from inside.
    missingId: {
      id = R.id.search_appbar;
      AppBarLayout searchAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchAppbar == null) {
        break missingId;
      }

      id = R.id.search_bar_wrapper;
      View searchBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchBarWrapper == null) {
        break missingId;
      }
      // Bound as soon as it is found, before the later checks, so a later missing view throws
      // after this nested binding has already been built.
      ViewSearchableListBarBinding binding_searchBarWrapper = ViewSearchableListBarBinding.bind(searchBarWrapper);

      id = R.id.search_no_results;
      TextView searchNoResults = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchNoResults == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      PinnedHeaderRecyclerView searchRecyclerView = (PinnedHeaderRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.segmented_buttons;
      // The cast assumes the view under this id is a DesignerFilterButtons; another type throws
      // ClassCastException instead of the missing-view error.
      DesignerFilterButtons segmentedButtons = (DesignerFilterButtons) ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtons == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The included error layout is passed to ViewErrorBinding.bind, so that class's own checks
      // run at this point.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // By now all seven children have been found; a root that is not a CoordinatorLayout fails
      // the cast.
      return new FragmentSearchableListBinding((CoordinatorLayout) rootView, searchAppbar,
          binding_searchBarWrapper, searchNoResults, searchRecyclerView, segmentedButtons,
          binding_viewError, binding_viewLoading);
    }
    // Example: if everything up to segmented_buttons is found but view_error is missing, id holds
    // R.id.view_error and the message names that resource, even though the search bar binding was
    // already built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

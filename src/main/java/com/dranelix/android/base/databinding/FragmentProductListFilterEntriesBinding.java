/*
 * Gives typed access to the product list filter entries layout: an apply button, an error view,
 * the list of entries and a divider. All of these sit under a ConstraintLayout root, which is also
 * exposed as filtersEntriesLayout. bind checks the four children in order and throws a
 * NullPointerException naming the first id not found. The inflate overloads build the tree from
 * that layout and delegate to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;
import com.dranelix.android.ui.view.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductListFilterEntriesBinding implements ViewBinding {
  /**
   * The same object as filtersEntriesLayout; both are filled from the view passed to bind.
   */
  private final ConstraintLayout rootView;

  public final ActionButton applyEntriesButton;

  /**
   * Held as the ErrorView widget itself, not as a sub-layout binding.
   */
  public final ErrorView errorView;

  public final RecyclerView filterEntriesList;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup.
   */
  public final View filtersDivider;

  public final ConstraintLayout filtersEntriesLayout;

  private FragmentProductListFilterEntriesBinding(ConstraintLayout rootView,
      ActionButton applyEntriesButton, ErrorView errorView, RecyclerView filterEntriesList,
      View filtersDivider, ConstraintLayout filtersEntriesLayout) {
    this.rootView = rootView;
    this.applyEntriesButton = applyEntriesButton;
    this.errorView = errorView;
    this.filterEntriesList = filterEntriesList;
    this.filtersDivider = filtersDivider;
    this.filtersEntriesLayout = filtersEntriesLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProductListFilterEntriesBinding inflate(LayoutInflater inflater) {
    // No parent is used, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentProductListFilterEntriesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Attaching, if asked for, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_list_filter_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProductListFilterEntriesBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this block with id set to the view that was absent. For example, a missing
    // divider leaves it at R.id.filters_divider.
    missingId: {
      id = R.id.apply_entries_button;
      ActionButton applyEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (applyEntriesButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filter_entries_list;
      RecyclerView filterEntriesList = ViewBindings.findChildViewById(rootView, id);
      if (filterEntriesList == null) {
        break missingId;
      }

      id = R.id.filters_divider;
      View filtersDivider = ViewBindings.findChildViewById(rootView, id);
      if (filtersDivider == null) {
        break missingId;
      }

      // The layout is the root itself, taken by cast with no id recorded. It is cast after all
      // four lookups have passed, so a root of the wrong type fails with ClassCastException rather
      // than with the missing-view message.
      ConstraintLayout filtersEntriesLayout = (ConstraintLayout) rootView;

      return new FragmentProductListFilterEntriesBinding((ConstraintLayout) rootView,
          applyEntriesButton, errorView, filterEntriesList, filtersDivider, filtersEntriesLayout);
    }
    // Converts the recorded id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

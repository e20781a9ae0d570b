/*
 * Gives typed access to the search layout, made up of a suggestion list, an error result view and
 * an error suggestion panel, all held inside a FrameLayout root. Inflating routes through bind,
 * which finds the three children by id and throws a NullPointerException naming the first one
 * missing. The root is exposed both by getRoot and as searchWrapper.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView searchAutoSuggestRecyclerView;

  public final ErrorView searchErrorResultView;

  public final LinearLayout searchErrorSuggestView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  public final FrameLayout searchWrapper;

  private FragmentSearchBinding(FrameLayout rootView, RecyclerView searchAutoSuggestRecyclerView,
      ErrorView searchErrorResultView, LinearLayout searchErrorSuggestView,
      FrameLayout searchWrapper) {
    this.rootView = rootView;
    this.searchAutoSuggestRecyclerView = searchAutoSuggestRecyclerView;
    this.searchErrorResultView = searchErrorResultView;
    this.searchErrorSuggestView = searchErrorSuggestView;
    this.searchWrapper = searchWrapper;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout root is returned rather than parent because attachToRoot is false; the addView
    // below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchBinding bind(View rootView) {
    int id;
    // Breaking out of this block carries the id of the view that failed its lookup to the code
    // that builds the message.
    missingId: {
      id = R.id.search_auto_suggest_recycler_view;
      RecyclerView searchAutoSuggestRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchAutoSuggestRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_error_result_view;
      ErrorView searchErrorResultView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (searchErrorResultView == null) {
        break missingId;
      }

      id = R.id.search_error_suggest_view;
      LinearLayout searchErrorSuggestView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchErrorSuggestView == null) {
        break missingId;
      }

      // The root is taken as searchWrapper by a cast instead of a lookup, so a root that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout searchWrapper = (FrameLayout) rootView;

      return new FragmentSearchBinding((FrameLayout) rootView, searchAutoSuggestRecyclerView, searchErrorResultView, searchErrorSuggestView, searchWrapper);
    }
    // Example: if the suggestion list and the error result view exist but
    // search_error_suggest_view does not, id is R.id.search_error_suggest_view and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds SearchNewFragment's view fields and the search-wrapper click handler from a root view, and
 * undoes both in unbind. The constructor looks up every view by id and fails if one is missing or
 * has the wrong type. It keeps the target and the wrapper view so that unbind can clear the fields
 * and detach the listener. unbind may succeed only once per binding.
 */
package com.dranelix.android.base.ui.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ErrorView;

public class SearchNewFragment_ViewBinding implements Unbinder {
  private SearchNewFragment target;

  private View searchWrapperView;

  public SearchNewFragment_ViewBinding(final SearchNewFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is absent from the layout or
    // the view is not of the given type.
    target.autoSuggestRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_auto_suggest_recycler_view, "field 'autoSuggestRecyclerView'", RecyclerView.class);
    target.errorSuggestView = Utils.findRequiredView(source, R.id.search_error_suggest_view, "field 'errorSuggestView'");
    target.errorResultView = Utils.findRequiredViewAsType(source, R.id.search_error_result_view, "field 'errorResultView'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.search_wrapper, "method 'onSearchWrapper'");
    searchWrapperView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // fast repeated taps call onSearchWrapper only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchWrapper();
      }
    });
  }

  @Override
  public void unbind() {
    SearchNewFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoSuggestRecyclerView = null;
    target.errorSuggestView = null;
    target.errorResultView = null;

    // Detaching the listener stops the wrapper view from keeping a reference to the fragment after
    // unbinding.
    searchWrapperView.setOnClickListener(null);
    searchWrapperView = null;
  }
}

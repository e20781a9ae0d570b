/*
 * Binds the search fragment's suggestion list and two error views into its fields and sends taps
 * on the search wrapper to onSearchWrapper, undoing both on unbind. Each lookup fails at once if
 * the id is missing or the view has the wrong class. unbind may run once; a second call throws.
 */
package com.dranelix.android.apps.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.ErrorView;

public class SearchNewFragment_ViewBinding implements Unbinder {
  private SearchNewFragment target;

  /**
   * Held here because the wrapper has no fragment field, and unbind needs it to remove the click
   * listener.
   */
  private View searchWrapperView;

  @UiThread
  public SearchNewFragment_ViewBinding(final SearchNewFragment target, View source) {
    this.target = target;

    View view;
    target.autoSuggestRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_auto_suggest_recycler_view, "field 'autoSuggestRecyclerView'", RecyclerView.class);
    target.errorSuggestView = Utils.findRequiredView(source, R.id.search_error_suggest_view, "field 'errorSuggestView'");
    target.errorResultView = Utils.findRequiredViewAsType(source, R.id.search_error_result_view, "field 'errorResultView'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.search_wrapper, "method 'onSearchWrapper'");
    searchWrapperView = view;
    // The debouncing listener ignores repeat clicks right after one, so a double tap cancels the
    // search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchWrapper();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewFragment target = this.target;
    // target is nulled next, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoSuggestRecyclerView = null;
    target.errorSuggestView = null;
    target.errorResultView = null;

    // Clearing the listener releases the fragment that the anonymous listener captured.
    searchWrapperView.setOnClickListener(null);
    searchWrapperView = null;
  }
}

/*
 * Binds SearchFragment's three views by id and connects clicks on the search wrapper to
 * onSearchWrapper, then undoes both on unbind. The wrapper view is kept in a field only so that
 * unbind can remove its listener.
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

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
    protected T target;

    private View searchWrapperView;

    @UiThread
    public SearchFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.autoSuggestRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_auto_suggest_recycler_view, "field 'autoSuggestRecyclerView'", RecyclerView.class);
        target.errorSuggestView = Utils.findRequiredView(source, R.id.search_error_suggest_view, "field 'errorSuggestView'");
        target.errorResultView = Utils.findRequiredViewAsType(source, R.id.search_error_result_view, "field 'errorResultView'", ErrorView.class);
        View view;
        // The description names the handler method, so an error for a missing id says which click
        // handler needed it.
        view = Utils.findRequiredView(source, R.id.search_wrapper, "method 'onSearchWrapper'");
        searchWrapperView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls onSearchWrapper once.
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
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.autoSuggestRecyclerView = null;
        target.errorSuggestView = null;
        target.errorResultView = null;

        // Removing the listener drops its hold on the fragment, which the anonymous class keeps
        // through target.
        searchWrapperView.setOnClickListener(null);
        searchWrapperView = null;

        this.target = null;
    }
}

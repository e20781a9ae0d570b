/*
 * Binds the porter article layout under a FrameLayout root: a WebView with a ProgressBar and a
 * SwipeRefreshLayout, plus an error sub-layout wrapped in ViewErrorBinding. Both inflate overloads
 * parse R.layout.fragment_porter_article and call bind, which requires all four children and
 * throws naming the first one missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPorterArticleBinding implements ViewBinding {
    /**
     * Comes from the view passed to bind, cast to FrameLayout.
     */
    private final FrameLayout rootView;

    public final ViewErrorBinding viewError;

    public final WebView webView;

    public final ProgressBar webViewProgress;

    public final SwipeRefreshLayout webViewSwipeLayout;

    private FragmentPorterArticleBinding(FrameLayout frameLayout, ViewErrorBinding viewErrorBinding,
            WebView webView2, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = frameLayout;
        this.viewError = viewErrorBinding;
        this.webView = webView2;
        this.webViewProgress = progressBar;
        this.webViewSwipeLayout = swipeRefreshLayout;
    }

    @Override // h2.a_2
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPorterArticleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false, so the root view is returned rather than the parent. addView attaches
     * it only when attachToParent is true, and then viewGroup must not be null.
     */
    public static FragmentPorterArticleBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_porter_article, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The error child is found and bound first; the web view, progress bar and swipe layout
     * follow, and any null result drops to the throw.
     */
    public static FragmentPorterArticleBinding bind(View view) {
        int id = R.id.view_error;
        View errorView = ViewBindings.findChildViewById(view, id);
        if (errorView != null) {
            ViewErrorBinding bind = ViewErrorBinding.bind(errorView);
            id = R.id.web_view;
            WebView webView2 = (WebView) ViewBindings.findChildViewById(view, id);
            if (webView2 != null) {
                id = R.id.web_view_progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.web_view_swipe_layout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (swipeRefreshLayout != null) {
                        // Reached only after all four lookups returned non-null.
                        return new FragmentPorterArticleBinding((FrameLayout) view, bind, webView2, progressBar, swipeRefreshLayout);
                    }
                }
            }
        }
        // id names the failed lookup; e.g. a missing web_view_progress, after view_error and
        // web_view were found, yields that ID's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the web view, progress bar, error view and swipe refresh layout of the article fragment;
 * every lookup is optional, so any of these fields stays null when the layout lacks that id, and
 * unbind clears them once.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public final class ArticleWebViewFragment_ViewBinding implements Unbinder {
  private ArticleWebViewFragment target;

  @UiThread
  public ArticleWebViewFragment_ViewBinding(ArticleWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findOptionalViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.web_view_progress, "field 'progressBar'", ProgressBar.class);
    // Plain findViewById with no type check, since the field only needs a View; like the optional
    // lookups it yields null when the id is missing.
    target.errorView = source.findViewById(R.id.view_error);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.web_view_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleWebViewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.errorView = null;
    target.swipeRefreshLayout = null;
  }
}

/*
 * Connects a PorterWebViewFragment to four views in its layout with ButterKnife and releases them
 * on unbind: a web view, a progress bar, an error view and a swipe-refresh container.
 */
package com.dranelix.android.base.ui.fragment.porter.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public final class PorterWebViewFragment_ViewBinding implements Unbinder {
  private PorterWebViewFragment target;

  public PorterWebViewFragment_ViewBinding(PorterWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress, "field 'progressBar'", ProgressBar.class);
    // errorView uses findRequiredView with no type check, so any View found at that ID is
    // accepted.
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.web_view_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the fields be cleared after this.target is nulled, and the
    // null check makes a repeated unbind fail instead of passing silently.
    PorterWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.errorView = null;
    target.swipeRefreshLayout = null;
  }
}

/*
 * Binds the article layout, giving typed access to a WebView, its ProgressBar, a
 * SwipeRefreshLayout and an included error layout under a FrameLayout root. inflate creates the
 * tree from R.layout.fragment_porter_article and passes it to bind. bind resolves the views in a
 * fixed order, wraps the error layout in a ViewErrorBinding, and reports the first missing id
 * through BindingErrors.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranelix.android.apps.R;

import unnamed.BindingErrors;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Created only by bind, through the private constructor, once all four views have been found.
 */
public final class FragmentPorterArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewErrorBinding viewError;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewProgress;

  @NonNull
  public final SwipeRefreshLayout webViewSwipeLayout;

  private FragmentPorterArticleBinding(@NonNull FrameLayout rootView,
      @NonNull ViewErrorBinding viewError, @NonNull WebView webView,
      @NonNull ProgressBar webViewProgress, @NonNull SwipeRefreshLayout webViewSwipeLayout) {
    this.rootView = rootView;
    this.viewError = viewError;
    this.webView = webView;
    this.webViewProgress = webViewProgress;
    this.webViewSwipeLayout = webViewSwipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPorterArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPorterArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the article layout itself.
    View root = inflater.inflate(R.layout.fragment_porter_article, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPorterArticleBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here, and id is set before each lookup so it identifies the view
    // that was absent. With view_error missing, nothing else is looked up.
    missingId: {
      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Builds the nested binding as soon as the error view is found, before the WebView lookups.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_progress;
      ProgressBar webViewProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      id = R.id.web_view_swipe_layout;
      SwipeRefreshLayout webViewSwipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewSwipeLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentPorterArticleBinding((FrameLayout) rootView, binding_viewError, webView,
          webViewProgress, webViewSwipeLayout);
    }
    // Uses the resource name of the failing id in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

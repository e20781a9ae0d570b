/*
 * Binds the activity_webview layout, whose root view is itself a WebView, so the webview field and
 * getRoot() return the same instance; inflate creates the view and bind wraps it.
 */
package com.obrario.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obrario.tracking.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {
    private final WebView rootView;
    public final WebView webview;

    private ActivityWebviewBinding(WebView rootView, WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    public static ActivityWebviewBinding bind(View rootView) {
        if (rootView != null) {
            // No child lookup is done here: the root is cast directly, so a root that is not a
            // WebView throws ClassCastException.
            WebView webView = (WebView) rootView;
            return new ActivityWebviewBinding(webView, webView);
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself rather than parent.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public WebView getRoot() {
        return this.rootView;
    }
}

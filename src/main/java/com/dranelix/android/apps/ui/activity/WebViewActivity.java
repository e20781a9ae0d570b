/*
 * Shows a single web address in a WebView, taken from the website_address extra, and closes itself
 * when that extra is missing or empty.
 */
package com.dranelix.android.apps.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranelix.android.apps.databinding.ActivityWebviewBinding;

import unnamed.pt;

public final class WebViewActivity extends pt {

    public static final WebViewActivity.Companion Companion;

    public static final String WEBSITE_ADDRESS = "website_address";

    private ActivityWebviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(this.getLayoutInflater());
        this.binding = binding;

            this.setContentView(binding.getRoot());
            String loadUrl = this.getIntent().getStringExtra("website_address");

            WebView webview = this.binding.webview;
            if (loadUrl != null) {
                // Null and empty addresses both fall through to finish; the early return keeps a
                // valid page open.
                if (loadUrl.length() != 0) {

                    // A plain WebViewClient keeps link navigation inside this view instead of
                    // handing it to another app.
                    webview.setWebViewClient(new WebViewClient());
                    webview.loadUrl(loadUrl);
                    return;
                }
            }

            this.finish();
    }

    public static final class Companion  {
        private Companion() {
        }

    }

    static {
        Companion = new WebViewActivity.Companion();
    }
}

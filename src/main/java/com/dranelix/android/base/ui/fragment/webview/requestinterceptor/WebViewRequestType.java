/*
 * Four constant request kinds that the web view request interceptor distinguishes.
 */
package com.dranelix.android.base.ui.fragment.webview.requestinterceptor;

public enum WebViewRequestType {
    FETCH,
    XML_HTTP,
    FORM,
    HTML
}

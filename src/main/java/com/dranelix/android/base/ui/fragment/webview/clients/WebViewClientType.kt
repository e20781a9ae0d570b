package com.dranelix.android.base.ui.fragment.webview.clients

/** Which web view client a web-view screen installs. */
enum class WebViewClientType {
    /** Links go through the deep-link interpreters; the rest loads in place. */
    LEGACY_CUSTOM
}

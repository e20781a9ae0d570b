package com.dranelix.android.base.ui.fragment.webview.cookies

/** Which session cookies a web view gets: the commerce API's, the legacy site's, or both. */
enum class CookieHandlerType {
    HYBRID,
    LEGACY,
    WCS
}

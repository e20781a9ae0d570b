package com.dranelix.android.base.ui.fragment.webview.cookies

/** A web view's session cookies: set before its pages load, dropped when the session ends. */
interface BaseCookieHandler {
    fun initCookies()
    fun clearCookies()
}

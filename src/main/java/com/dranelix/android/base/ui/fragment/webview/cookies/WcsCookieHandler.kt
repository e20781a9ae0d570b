package com.dranelix.android.base.ui.fragment.webview.cookies

import com.dranelix.persistence.session.WcsCookieManager

/** The commerce API's session cookies, set before a page loads and read back after. */
open class WcsCookieHandler(private val wcsCookieManager: WcsCookieManager) : BaseCookieHandler {

    override fun initCookies() {
        wcsCookieManager.initialise()
    }

    /** The page may have renewed the session: keep what it set. */
    open fun updateCookies() = wcsCookieManager.checkForUpdatedCookies()

    override fun clearCookies() {
        wcsCookieManager.clearCookies()
    }

    open val cookies: Map<String, String> get() = wcsCookieManager.getAllCookies()
}

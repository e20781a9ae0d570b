/*
 * Passes each step straight to LegacyCookieManager. The class is open, so HybridCookieHandler-like
 * subclasses can override either step.
 */
package com.dranelix.android.base.ui.fragment.webview.cookies

import com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager

/** The legacy site's session cookies. */
open class LegacyCookieHandler(private val legacyCookieManager: LegacyCookieManager) : BaseCookieHandler {

    override fun initCookies() {
        legacyCookieManager.initialise()
    }

    override fun clearCookies() {
        legacyCookieManager.clearCookies()
    }
}

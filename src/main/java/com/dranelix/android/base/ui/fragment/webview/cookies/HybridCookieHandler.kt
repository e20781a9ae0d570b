/*
 * Sets up and clears the sessions of both sites by running the legacy handler first and then the
 * inherited commerce-API steps.
 */
package com.dranelix.android.base.ui.fragment.webview.cookies

import com.dranelix.persistence.session.WcsCookieManager
import com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager

/** Both sessions: pages of either site open signed in. */
class HybridCookieHandler(
    wcsCookieManager: WcsCookieManager,
    legacyCookieManager: LegacyCookieManager
) : WcsCookieHandler(wcsCookieManager) {

    /**
     * Held by composition, because the class already inherits from WcsCookieHandler.
     */
    private val legacy = LegacyCookieHandler(legacyCookieManager)

    /**
     * Legacy first, then the commerce API; clearCookies uses the same order.
     */
    override fun initCookies() {
        legacy.initCookies()
        super.initCookies()
    }

    override fun clearCookies() {
        legacy.clearCookies()
        super.clearCookies()
    }
}

package com.dranelix.android.base.ui.deeplink.factories

import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.deeplink.settings.model.RemotePatterns

object RemotePatternsFactory {

    /**
     * One SALE pattern per sale key: ".../<key>" with up to two sub-segments, each a group, e.g.
     * "/shop/sale-shoes/heels" gives the arguments [whole path, "sale-shoes", "heels"].
     */
    fun createPatterns(patterns: RemotePatterns): HashMap<Regex, UrlPatternResult> {
        val result = HashMap<Regex, UrlPatternResult>()
        patterns.saleKeys.filter { it.isNotBlank() }.forEach { key ->
            val regex = Regex(
                ".*/(${Regex.escape(key.trim('/'))})(?:/([-\\w'*,]+))?(?:/([-\\w'*,]+))?/?(?:\\?.*)?",
                setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
            )
            result[regex] = UrlPatternResult.SALE
        }
        return result
    }
}

package com.dranelix.android.base.ui.deeplink.interpreters

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.deeplink.Handler
import com.dranelix.android.base.ui.deeplink.factories.FragmentResolverFactory
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.core.utils.ApplicationUtils

/**
 * Matches a url against one pattern gallery and lets the factory turn the match into a result.
 * A link under one of the app's own schemes is the site's page of the same address, so it is
 * matched as its https form.
 */
open class PatternInterpreter(
    private val patterns: () -> HashMap<Regex, UrlPatternResult>,
    private val factory: FragmentResolverFactory<UrlParsedDataBehaviour, InterpreterResult<AbstractBaseFragment>>,
    /** Galleries that name hosts or queries match the whole url, not just its path. */
    private val forceFullUrl: Boolean = false
) : Handler<String, InterpreterResult<AbstractBaseFragment>> {

    override fun handle(key: String): InterpreterResult<AbstractBaseFragment> =
        factory.create(Patterns.resolve(siteUrl(key), patterns(), forceFullUrl))

    private fun siteUrl(url: String): String {
        val context = ApplicationUtils.getAppContext()
        val prefix = APP_SCHEMES.map { "${context.getString(it)}://" }
            .firstOrNull { url.startsWith(it, ignoreCase = true) }
            ?: return url
        return HTTPS + url.substring(prefix.length)
    }

    private companion object {
        const val HTTPS = "https://"
        val APP_SCHEMES = listOf(R.string.deep_link_scheme, R.string.deep_link_scheme_ios, R.string.package_name)
    }
}

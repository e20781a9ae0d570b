/*
 * Builds urls and titles for WebPageType pages from their resource ids and the environment and
 * language settings.
 */
package com.dranelix.android.base.ui.presenter.webview.page.mapper

import android.content.Context
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.environment.EnvironmentManager
import com.dranelix.persistence.settings.CountryNewAppSetting
import javax.inject.Inject

/**
 * The shop's own pages: the environment's web base url, the user's locale ("en-gb"), the page's
 * path, and the page's parameters as query.
 */
class WebPageTypeMapper @Inject constructor(
    private val languageManager: LanguageManager,
    private val appTracker: TrackerFacade,
    private val environmentManager: EnvironmentManager,
    private val countryAppSetting: CountryNewAppSetting
) {

    fun getUrl(page: WebPage.WebPageType, context: Context): String {
        val url = page.originalUrl ?: listOf(
            environmentManager.webViewBaseUrl.trimEnd('/'),
            languageManager.getLanguageCountryOrDefault().lowercase(),
            context.getString(page.url).trim('/')
        ).filter { it.isNotEmpty() }.joinToString("/")
        // Blank parameters are ignored. Otherwise they are added after "&" if the url already has
        // a query, else after "?", so "a=1" on ".../account" gives ".../account?a=1".
        return page.parameters?.takeIf { it.isNotBlank() }?.let { "$url${if (url.contains('?')) '&' else '?'}$it" } ?: url
    }

    /**
     * Wraps the page's resource id without resolving it, so no context is needed here.
     */
    fun getTitle(page: WebPage.WebPageType): StringResource = StringResource.fromId(page.title)

    fun needsLogin(page: WebPage.WebPageType): Boolean = page.needsLogin
}

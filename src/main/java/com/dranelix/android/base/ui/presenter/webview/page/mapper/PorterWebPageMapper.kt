/*
 * Resolves the url, title, article id and date of the three Porter page kinds. Urls built from an
 * article id fill the porter_article_url string resource with a locale and the id, and locale()
 * supplies the user's locale when the page or link has none. A BuildUrl link is read as a Uri: its
 * url parameter comes first, then its id, and failing both the raw link is returned.
 */
package com.dranelix.android.base.ui.presenter.webview.page.mapper

import android.content.Context
import android.net.Uri
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import javax.inject.Inject

/**
 * Porter articles: by id under the shop's article path for the article's locale, by url as given,
 * or built from a web-view link ("link://article?...") whose query names the article.
 */
class PorterWebPageMapper @Inject constructor(
    private val languageManager: LanguageManager,
    private val countryManager: CountryManager
) {

    /**
     * An empty page locale falls back to the user's locale from locale().
     */
    fun getUrl(page: WebPage.PorterWebPage, context: Context): String = when (page) {
        is WebPage.PorterWebPage.FromArticleId ->
            context.getString(R.string.porter_article_url, page.locale.ifEmpty { locale() }, page.articleId)
        is WebPage.PorterWebPage.FromUrl -> page.url
        is WebPage.PorterWebPage.BuildUrl -> buildUrl(page, context)
    }

    fun getTitle(page: WebPage.PorterWebPage): StringResource = page.title

    /**
     * For a FromUrl page, the id is the run of letters and digits after /porter/article or
     * /porter/article-, matched ignoring case. For example, ".../porter/article-abc123/x" gives
     * "abc123", and no match gives an empty string.
     */
    fun getArticleId(page: WebPage.PorterWebPage): String = when (page) {
        is WebPage.PorterWebPage.FromArticleId -> page.articleId
        is WebPage.PorterWebPage.FromUrl -> ARTICLE_ID.find(page.url)?.groupValues?.get(1).orEmpty()
        is WebPage.PorterWebPage.BuildUrl -> articleIdOf(page).orEmpty()
    }

    fun getArticleDate(page: WebPage.PorterWebPage): String =
        (page as? WebPage.PorterWebPage.FromArticleId)?.date.orEmpty()

    private fun buildUrl(page: WebPage.PorterWebPage.BuildUrl, context: Context): String {
        // If parsing throws, uri is null, and the lookup falls through to the id and then to the
        // raw url.
        val uri = runCatching { Uri.parse(page.url) }.getOrNull()
        // A non-blank url parameter is returned as it is, ahead of any id.
        uri?.getQueryParameter(PARAM_URL)?.takeIf { it.isNotBlank() }?.let { return it }
        // Without an id, the link itself is returned unchanged.
        val id = articleIdOf(page) ?: return page.url
        // A locale parameter on the link wins even when its value is empty, because only a missing
        // parameter (null) falls back to locale().
        return context.getString(R.string.porter_article_url, uri?.getQueryParameter(PARAM_LOCALE) ?: locale(), id)
    }

    /** The "id" query parameter of the link, else the last argument that is not the whole link. */
    private fun articleIdOf(page: WebPage.PorterWebPage.BuildUrl): String? {
        val uri = runCatching { Uri.parse(page.url) }.getOrNull()
        // An id parameter comes first. Otherwise the last argument after the first one is used,
        // cut after "id=", so [link, "id=42"] gives "42". substringAfter returns the whole string
        // when "id=" is absent, so a last argument "abc" gives "abc".
        return uri?.getQueryParameter(PARAM_ID)?.takeIf { it.isNotBlank() }
            ?: page.arguments.drop(1).lastOrNull()?.substringAfter("$PARAM_ID=")?.takeIf { it.isNotBlank() }
    }

    /**
     * Language and country are joined by a dash and lowercased, so "en" and "GB" give "en-gb".
     * With no country the trailing dash is trimmed, giving "en".
     */
    private fun locale(): String =
        "${languageManager.getLanguageIsoOrDefault()}-${countryManager.countryIso.orEmpty()}".lowercase().trimEnd('-')

    private companion object {
        const val PARAM_ID = "id"
        const val PARAM_URL = "url"
        const val PARAM_LOCALE = "locale"
        val ARTICLE_ID = Regex(".*/porter/article-?([A-Za-z0-9]+).*", RegexOption.IGNORE_CASE)
    }
}

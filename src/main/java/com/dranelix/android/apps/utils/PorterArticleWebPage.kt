/*
 * Produces the URL and title a web view shows for an article, as a WebPage that needs no login and
 * is not channelised. The private primary constructor stores the title, and its init block injects
 * the country and language settings. Each public constructor then reads those settings and
 * computes articleUrl once. This works because Kotlin runs the init block before a secondary
 * constructor's body. An article is addressed either by id or by an incoming URL with its parsed
 * data.
 */
package com.dranelix.android.apps.utils

import android.content.Context
import android.net.Uri
import com.dranelix.android.apps.NapApplication
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.android.base.core.rx.observable.link.pojo.UrlParsedData
import com.dranelix.android.apps.ui.presenter.webview.page.WebPage
import java.io.Serializable
import javax.inject.Inject

class PorterArticleWebPage private constructor(private val title: String) : WebPage, Serializable {

    companion object {
        const val ARTICLE_ID_PREFIX = "article-"
        const val URL_PREFIX = "http://"
        const val URL_SCHEME_LINK = "link"
        const val URL_QUERY_PARAM = "url"
    }


    @Inject
    @Transient
    lateinit var countryAppSetting: CountryOldAppSetting
    @Inject
    @Transient
    lateinit var languageAppSetting: LanguageOldAppSetting

    /**
     * Every public constructor assigns this, so getUrl never sees it unset on a built instance.
     */
    private lateinit var articleUrl: String

    init {
        NapApplication.getComponent().inject(this)
    }

    constructor(articleId: String, title: String) : this(title) {
        val country = countryAppSetting.get().countryIso
        val language = languageAppSetting.get().iso
        articleUrl = buildArticleUrl("$ARTICLE_ID_PREFIX$articleId", country, language)
    }

    constructor(url: String, urlData: UrlParsedData, title: String) : this(title) {
        val country = countryAppSetting.get().countryIso
        val language = languageAppSetting.get().iso
        articleUrl = buildArticleUrl(url, urlData, country, language)
    }

    constructor(url: String, urlData: UrlParsedData, title: String, ensureLocalisation: Boolean) : this(title) {
        val country = countryAppSetting.get().countryIso
        val language = languageAppSetting.get().iso
        articleUrl = buildArticleUrl(url, urlData, country, language, ensureLocalisation)
    }

    override fun requiresLogin() = false

    override fun isChannelised() = false

    override fun getUrl() = articleUrl

    override fun getTitle(context: Context?) = title

    override fun getTitle(): String? {
        return title
    }

    /**
     * Builds a Proper url for article web pages
     */
    private fun buildArticleUrl(url: String, urlData: UrlParsedData, country: String, language: String, ensureLocalisation: Boolean = true): String {
        val articleUrl = if (Uri.parse(url).scheme == URL_SCHEME_LINK) {
            PorterUrlUtils.buildUrl("$URL_PREFIX${PorterUtils.getPorterBaseUrl()}${Uri.parse(url).getQueryParameter(URL_QUERY_PARAM)}")
        } else {
            // Otherwise the first parsed argument, if there is one, is treated as an article id;
            // with no arguments the URL is kept unchanged.
            urlData.getArguments().firstOrNull()?.let { articleId -> buildArticleUrl("$ARTICLE_ID_PREFIX$articleId", country, language) } ?: url
        }
        return if (ensureLocalisation) {
            ensureLocalisation(articleUrl, country, language)
        } else {
            articleUrl
        }
    }

    private fun ensureLocalisation(url: String, country: String, language: String): String {
        // Adds /country/language only when no such segment appears anywhere in the URL, ignoring
        // case. The lookbehind split breaks the URL right after the base URL, and the join puts
        // the segment at that point.
        if (!"/$country/$language".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(url)) {
            // Insert the country/language path right after the base url
            return url.split("(?<=${PorterUtils.getPorterBaseUrl()})".toRegex()).joinToString("/$country/$language")
        }
        return url
    }

    private fun buildArticleUrl(articleId: String, country: String, language: String) = PorterUrlUtils.buildUrl("${PorterUtils.getPorterUrl(country, language)}$articleId")
}

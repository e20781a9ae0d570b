/*
 * Describes one Porter article as a WebPage, turning an article id, a parsed link, or a ready-made
 * URL into the final article URL at construction time. Every public path goes through the private
 * title-only constructor and then assigns the URL. The page never requires login, is never
 * channelised, and has no context-specific title.
 */
package com.dranelix.android.base.ui.viewmodel.porter.webview

import android.content.Context
import android.net.Uri

import com.dranelix.android.base.core.rx.observable.link.pojo.UrlParsedData
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.utils.CMSUrlUtils

import java.io.Serializable

class PorterWebPage private constructor(private val title: String) : WebPage, Serializable {
    /**
     * Lateinit: every secondary constructor and fromCompleteUrl assign it before returning, so
     * getUrl can rely on it.
     */
    private lateinit var articleUrl: String

    companion object {
        const val ARTICLE_ID_PREFIX = "article-"
        const val URL_SCHEME_LINK = "link"
        const val URL_PREFIX = "https://"
        const val URL_QUERY_PARAM = "url"

        /**
         * Keeps the URL unchanged and uses an empty title.
         */
        fun fromCompleteUrl(url: String): PorterWebPage {
            return PorterWebPage(title = "").apply {
                this.articleUrl = url
            }
        }
    }

    /**
     * For example, articleId "123" becomes the Porter homepage URL followed by "article-123", then
     * passed through CMSUrlUtils.buildUrl.
     */
    constructor(articleId: String,
                title: String) : this(title) {
        this.articleUrl = buildArticleUrl(url = ARTICLE_ID_PREFIX + articleId)
    }

    constructor(url: String,
                urlData: UrlParsedData,
                title: String) : this(title) {
        this.articleUrl = buildArticleUrl(url = url, urlData = urlData)
    }

    /**
     * When the flag is true, legacy default parameters are appended after the URL is built.
     */
    constructor(url: String,
                urlData: UrlParsedData,
                title: String,
                legacyDefaultParams: Boolean = false) : this(title) {
        this.articleUrl = buildArticleUrl(url = url, urlData = urlData)
        if (legacyDefaultParams) {
            this.articleUrl = CMSUrlUtils.appendLegacyDefaultParams(articleUrl)
        }
    }

    override fun getLocale(): String = this.locale

    override fun getTitle(): String = this.title

    override fun getTitle(context: Context): String? = null

    override fun getUrl(): String = this.articleUrl

    override fun isChannelised(): Boolean = false

    override fun requiresLogin(): Boolean = false

    private fun buildArticleUrl(url: String, urlData: UrlParsedData): String {
        val uri = Uri.parse(url)
        return when (uri.scheme == URL_SCHEME_LINK) {
            true -> CMSUrlUtils.buildUrl(URL_PREFIX + CMSUrlUtils.getCMSBaseUrl() + Uri.parse(url).getQueryParameter(URL_QUERY_PARAM))
            else -> {
               when (urlData.arguments.isEmpty()) {
                   true -> url
                   false -> buildArticleUrl(urlData.arguments[0] as String)
               }
            }
        }
    }

    /**
     * The one-argument overload treats the path as relative to the Porter homepage URL.
     */
    private fun buildArticleUrl(url: String): String = CMSUrlUtils.buildUrl(CMSUrlUtils.getPorterHomepageUrl() + url)
}

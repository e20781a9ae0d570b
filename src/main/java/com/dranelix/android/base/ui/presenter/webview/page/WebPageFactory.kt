/*
 * Turns any WebPage into its url, display title, login need and article fields by dispatching on
 * its kind. The four nested WebPage kinds and the top-level UnknownWebPage go to their mappers,
 * while a LegacyWebPage answers from its own methods. getUrl and getTitle have no else branch, so
 * they compile only while their branches cover every WebPage subtype, and a new kind needs a
 * branch in each.
 */
package com.dranelix.android.base.ui.presenter.webview.page

import android.content.Context
import com.dranelix.android.base.ui.presenter.webview.page.mapper.ArticleWebPageMapper
import com.dranelix.android.base.ui.presenter.webview.page.mapper.PorterWebPageMapper
import com.dranelix.android.base.ui.presenter.webview.page.mapper.UnknownWebPageMapper
import com.dranelix.android.base.ui.presenter.webview.page.mapper.WebPageTypeMapper
import com.dranelix.core.resources.StringResource
import javax.inject.Inject

/**
 * The url, title and article data of any web page, each kind through its own mapper.
 */
class WebPageFactory @Inject constructor(
    private val webPageTypeMapper: WebPageTypeMapper,
    private val unknownWebPageMapper: UnknownWebPageMapper,
    private val porterWebPageMapper: PorterWebPageMapper,
    private val articleWebPageMapper: ArticleWebPageMapper
) {

    /**
     * WebPageType and PorterWebPage pages need the context because their urls come from string
     * resources.
     */
    fun getUrl(page: WebPage, context: Context): String = when (page) {
        is WebPage.WebPageType -> webPageTypeMapper.getUrl(page, context)
        is WebPage.UnknownWebPage -> unknownWebPageMapper.getUrl(page)
        is UnknownWebPage -> unknownWebPageMapper.getUrl(page)
        is WebPage.PorterWebPage -> porterWebPageMapper.getUrl(page, context)
        is WebPage.ArticleWebPage -> articleWebPageMapper.getUrl(page)
        is LegacyWebPage -> page.getUrl()
    }

    fun getTitle(page: WebPage): StringResource = when (page) {
        is WebPage.WebPageType -> webPageTypeMapper.getTitle(page)
        is WebPage.UnknownWebPage -> unknownWebPageMapper.getTitle(page)
        is UnknownWebPage -> unknownWebPageMapper.getTitle(page)
        is WebPage.PorterWebPage -> porterWebPageMapper.getTitle(page)
        is WebPage.ArticleWebPage -> articleWebPageMapper.getTitle(page)
        is LegacyWebPage -> StringResource.fromText(page.getTitle())
    }

    /**
     * Porter and article pages fall into the else branch and never need login.
     */
    fun needsLogin(page: WebPage): Boolean = when (page) {
        is WebPage.WebPageType -> page.needsLogin
        is WebPage.UnknownWebPage -> page.needsLogin
        is UnknownWebPage -> page.needsLogin
        is LegacyWebPage -> page.requiresLogin()
        else -> false
    }

    /**
     * Gives an empty string for every page that is not a Porter page, and for a Porter page whose
     * id cannot be found.
     */
    fun getArticleId(page: WebPage): String = (page as? WebPage.PorterWebPage)?.let { porterWebPageMapper.getArticleId(it) }.orEmpty()

    /**
     * Only Porter pages opened by article id carry a date; every other page gives an empty string.
     */
    fun getArticleDate(page: WebPage): String = (page as? WebPage.PorterWebPage)?.let { porterWebPageMapper.getArticleDate(it) }.orEmpty()
}

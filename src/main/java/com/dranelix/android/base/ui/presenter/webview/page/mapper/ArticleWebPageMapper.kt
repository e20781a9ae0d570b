package com.dranelix.android.base.ui.presenter.webview.page.mapper

import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.core.resources.StringResource
import javax.inject.Inject

/** CMS articles: their own url, with the locale appended as query when one is set. */
class ArticleWebPageMapper @Inject constructor() {

    fun getUrl(page: WebPage.ArticleWebPage): String =
        if (page.locale.isBlank()) page.articleUrl
        else "${page.articleUrl}${if (page.articleUrl.contains('?')) '&' else '?'}locale=${page.locale}"

    fun getTitle(page: WebPage.ArticleWebPage): StringResource = page.articleTitle
}

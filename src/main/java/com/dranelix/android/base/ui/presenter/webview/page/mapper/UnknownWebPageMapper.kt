/*
 * Returns the url and title a page already carries, for both the nested WebPage.UnknownWebPage and
 * the standalone UnknownWebPage.
 */
package com.dranelix.android.base.ui.presenter.webview.page.mapper

import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.core.resources.StringResource
import javax.inject.Inject

/** Pages known by their url only: shown as they are. */
class UnknownWebPageMapper @Inject constructor() {

    fun getUrl(page: WebPage.UnknownWebPage): String = page.url

    fun getUrl(page: UnknownWebPage): String = page.url

    fun getTitle(page: WebPage.UnknownWebPage): StringResource = page.title

    /**
     * A null title becomes StringResource.EMPTY, so the caller always gets a resource.
     */
    fun getTitle(page: UnknownWebPage): StringResource =
        page.title?.let { StringResource.fromText(it) } ?: StringResource.EMPTY
}

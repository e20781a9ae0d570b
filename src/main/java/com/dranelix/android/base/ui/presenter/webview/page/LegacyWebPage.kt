package com.dranelix.android.base.ui.presenter.webview.page

import android.content.Context

/**
 * The older pages (WebPageType, WebPageNewType): each resolves its own url and title.
 */
interface LegacyWebPage : WebPage {
    fun getTitle(): String
    fun getTitle(context: Context?): String
    fun getUrl(): String
    fun getLocale(): String
    fun isChannelised(): Boolean
    fun requiresLogin(): Boolean
}

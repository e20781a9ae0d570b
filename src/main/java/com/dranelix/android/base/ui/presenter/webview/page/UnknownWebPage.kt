package com.dranelix.android.base.ui.presenter.webview.page

/**
 * A page known only by its url (a link no deep-link interpreter opens natively, a payment form, a
 * help page handed over by the back end), shown in a web view under the given title.
 */
data class UnknownWebPage @JvmOverloads constructor(
    val needsLogin: Boolean,
    val isChannelised: Boolean,
    val url: String,
    val title: String? = null
) : WebPage

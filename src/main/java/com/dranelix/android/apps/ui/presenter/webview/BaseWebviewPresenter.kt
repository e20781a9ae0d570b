/*
 * Contract for webview presenters: URL interception, error display and a fully-loaded flag.
 */
package com.dranelix.android.apps.ui.presenter.webview

interface BaseWebviewPresenter {
    fun shouldOverrideUrlLoading(url: String): Boolean
    fun showError()
    fun isFullyLoaded(): Boolean
    fun setFullyLoaded(value: Boolean)
}

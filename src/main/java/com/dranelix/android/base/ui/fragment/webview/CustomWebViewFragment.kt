package com.dranelix.android.base.ui.fragment.webview

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment.Companion.withPage
import com.dranelix.android.base.ui.fragment.webview.injection.CustomWebViewModule
import com.dranelix.android.base.ui.presenter.webview.page.WebPage

/**
 * A web page opened from a screen of its own (consents, terms) rather than from navigation: the
 * same web view, injected through its own module.
 */
class CustomWebViewFragment : WebViewFragment() {

    override fun inject() {
        NapApplication.getComponent().plus(CustomWebViewModule(this)).inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(page: WebPage): CustomWebViewFragment = CustomWebViewFragment().withPage(page)
    }
}

package com.dranelix.android.base.ui.activity.legacy

import android.os.Build
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.core.L

/**
 * A web page of the shop (the intent's WEB_VIEW_TYPE) on a screen of its own, for the screens
 * that open terms, policies and help pages outside the shell.
 */
class WebViewActivity : BaseActivity() {

    /** Null (logged) when the intent holds no page. */
    override fun getMainFragment(): AbstractBaseFragment? {
        val page = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(WEB_VIEW_TYPE, WebPage::class.java)
        } else {
            intent?.getSerializableExtra(WEB_VIEW_TYPE) as? WebPage
        }
        if (page == null) {
            L.e(this, "WebPage is null")
            return null
        }
        return WebViewFragment.newInstance(page)
    }

    companion object {
        const val WEB_VIEW_TYPE = "WEB_VIEW_TYPE"
    }
}

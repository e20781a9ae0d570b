package com.dranelix.android.base.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.core.L
import com.dranelix.persistence.session.AppSessionStore
import javax.inject.Inject

/**
 * Shows one web page of the shop (the intent's WEB_VIEW_PAGE) in a WebViewFragment, with the
 * checkout flag, order id and guest email the caller gave. The close icon stands at the root of
 * the back stack.
 */
class WebViewNewActivity : BaseActivity() {

    @Inject
    lateinit var sessionStore: AppSessionStore

    /** Null (logged) when the intent holds no page. */
    override fun getMainFragment(): AbstractBaseFragment? {
        val page = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(WEB_VIEW_PAGE, WebPage::class.java)
        } else {
            intent?.getSerializableExtra(WEB_VIEW_PAGE) as? WebPage
        }
        if (page == null) {
            L.e(this, "WebPage is null")
            return null
        }
        return WebViewFragment.newInstance(
            page,
            false,
            null,
            intent.getBooleanExtra(IS_ON_CHECKOUT, false),
            intent.getStringExtra(GUEST_EMAIL),
            intent.getStringExtra(ORDER_ID)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
        updateToolbarIcon()
    }

    override fun onBackStackChanged() {
        super.onBackStackChanged()
        updateToolbarIcon()
    }

    /** The close icon at the root of the back stack; 0 restores the default up indicator. */
    private fun updateToolbarIcon() {
        val closeIcon = if (supportFragmentManager.backStackEntryCount == 0) R.drawable.ic_close_black else 0
        supportActionBar?.setHomeAsUpIndicator(closeIcon)
    }

    /** Finishes with RESULT_OK and the given data. */
    fun finish(intent: Intent?) {
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val WEB_VIEW_PAGE = "WEB_VIEW_PAGE"
        const val IS_ON_CHECKOUT = "IS_ON_CHECKOUT"
        const val ORDER_ID = "ORDER_ID"
        const val GUEST_EMAIL = "GUEST_EMAIL"

        fun newIntent(context: Context, page: WebPage): Intent =
            Intent(context, WebViewNewActivity::class.java).putExtra(WEB_VIEW_PAGE, page)
    }
}

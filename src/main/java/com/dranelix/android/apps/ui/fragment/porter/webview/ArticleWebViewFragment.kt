/*
 * Shows one WebPage in a WebView under a pull-to-refresh layout and puts that page's title in the
 * toolbar. The page arrives in the arguments from newInstance, is written back in
 * onSaveInstanceState and is read in onCreate. The presenter sets up the WebView and progress bar
 * in onViewCreated and loads the page in loadWebView. The loading callbacks swap the WebView and
 * the error view and stop the refresh spinner.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.apps.ui.fragment.base.BaseStatefulWebViewFragment
import com.dranelix.android.apps.ui.presenter.porter.webview.ArticleWebViewPresenter
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import javax.inject.Inject
import kotlin.jvm.JvmField

class ArticleWebViewFragment : BaseStatefulWebViewFragment<ArticleWebViewFragment, ArticleWebViewPresenter, ArticleWebViewPresenter.Factory>() {

    /**
     * Filled by inject(this) in onCreate and returned by getPresenterFactory, so reading it
     * earlier throws.
     */
    @Inject lateinit var factory: ArticleWebViewPresenter.Factory

    /**
     * These bound views are nullable, and every use goes through ?. so calls are skipped while a
     * view is unbound.
     */
    @BindView(R.id.web_view_swipe_layout) @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    @BindView(R.id.web_view) @JvmField var webView: WebView? = null
    @BindView(R.id.view_error) @JvmField var errorView: View? = null
    @BindView(R.id.web_view_progress) @JvmField var progressBar: ProgressBar? = null

    private var fragmentTitle: String? = null
    private var webPage : WebPage? = null

    override fun getPresenterFactory() = factory

    override fun getLayoutId() = R.layout.fragment_porter_article

    override fun getViewType() = null

    override fun getTitle() = fragmentTitle

    override fun hideToolbarShadowByDefault() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
        init()

        (savedInstanceState ?: arguments)?.let {
            // Saved state wins over the arguments. If the key is absent, both fields stay null and
            // getTitle returns null; as? also yields null when the stored value is not a WebPage.
            if(it.containsKey(KEY_WEB_PAGE)) {
                webPage = it.getSerializable(KEY_WEB_PAGE) as? WebPage
                fragmentTitle = webPage?.getTitle(context)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefreshLayout?.setOnRefreshListener { refreshWebview() }

        // Presenter setup comes before initWebView on the same WebView.
        presenter.prepareWebView(webView, progressBar)
        initWebView(webView)
    }

    override fun loadWebView() {
        // webPage is null here if neither bundle carried it.
        presenter.loadSite(webPage)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This needs a BaseActionBarActivity host. title comes from getTitle, so it is the
        // fragmentTitle set in onCreate.
        super.onActivityCreated(savedInstanceState)
        (activity as BaseActionBarActivity).setToolbarTitle(title)
    }

    private fun refreshWebview() {
        // The pull spinner stops at once, not when the reload finishes.
        swipeRefreshLayout?.isRefreshing = false
        presenter.refreshWebView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This lets onCreate restore the same page after the fragment is recreated.
        outState.putSerializable(KEY_WEB_PAGE, webPage)
    }

    override fun onLoadingError() {
        super.onLoadingError()

        errorView?.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the WebView's space in the layout.
        webView?.visibility = View.INVISIBLE
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun onLoaded(hasItems: Boolean) {
        super.onLoaded(hasItems)

        swipeRefreshLayout?.isRefreshing = false
    }

    override fun onLoading() {
        super.onLoading()

        errorView?.visibility = View.GONE
        webView?.visibility = View.VISIBLE
        swipeRefreshLayout?.isRefreshing= false
    }

    companion object {
        /**
         * This key is shared by the arguments, the saved state and the lookup in onCreate.
         */
        const val KEY_WEB_PAGE = "WEB_PAGE"

        fun newInstance(webPage: WebPage): ArticleWebViewFragment {
            val fragment = ArticleWebViewFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_WEB_PAGE, webPage)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Hosts a WebPage in a WebView: onCreate reads the page from the arguments, onViewCreated sets up
 * cookies and loads its URL, and the behaviour component feeds page progress, errors and
 * intercepted links back in. Intercepted links go to the view model as InterpreterResult values,
 * and observeState collects the view model's navigation, refresh, add-to-bag, wish-list and
 * network flows and turns them into fragment transactions, shares, snackbars and reloads. The view
 * model's dataLoaded and wasOffline flags are shared between page callbacks and the network
 * collector to decide when a reconnect should reload. showLoading, showLoaded and showError are
 * the three view states every load path ends in.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.apps.core.viewfactory.WishListViewFactory
import com.dranelix.android.apps.databinding.FragmentPorterArticleBinding
import com.dranelix.android.apps.ui.activity.AccountActivity
import com.dranelix.android.apps.ui.base.ProgressBarHandler
import com.dranelix.android.apps.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.apps.ui.fragment.webview.clients.WebViewClientBehaviourComponent
import com.dranelix.android.apps.ui.fragment.webview.clients.WebViewClientType
import com.dranelix.android.apps.ui.fragment.webview.cookies.CookieHandlerType
import com.dranelix.android.apps.ui.fragment.webview.cookies.HybridCookieHandler
import com.dranelix.android.apps.ui.fragment.webview.cookies.LegacyCookieHandler
import com.dranelix.android.apps.ui.fragment.webview.cookies.WcsCookieHandler
import com.dranelix.android.apps.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.apps.ui.presenter.webview.page.WebPage
import com.dranelix.android.apps.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.apps.ui.viewmodel.porter.viewmodel.PorterWebViewViewModel
import com.dranelix.android.apps.ui.viewmodel.porter.webview.PorterWebViewAddToBagEvent
import com.dranelix.android.apps.ui.viewmodel.porter.webview.PorterWebViewAddToWishListEvent
import com.dranelix.android.apps.ui.viewmodel.porter.webview.PorterWebViewEvent
import com.dranelix.android.apps.ui.viewmodel.porter.webview.PorterWebViewNavigation
import com.dranelix.android.apps.utils.ViewType
import com.dranelix.android.apps.utils.extensions.appendLegacyDefaultParams
import com.dranelix.android.apps.utils.extensions.isActive
import com.dranelix.android.apps.utils.extensions.isConnected
import com.dranelix.android.apps.utils.extensions.orZero
import com.dranelix.android.apps.utils.extensions.showToast
import com.dranelix.android.apps.utils.extensions.startShareIntent
import com.dranelix.android.apps.utils.extensions.toContentUrl
import com.dranelix.android.apps.utils.extensions.tryGetEnglishLocalisedString
import com.dranelix.android.apps.utils.extensions.withArguments
import com.dranelix.android.apps.utils.lifecycle.viewBinding
import com.dranelix.android.apps.utils.model.toString
import com.dranelix.android.apps.utils.showSnackBarWithAction
import com.dranelix.android.apps.utils.showSnackbar
import com.dranelix.domain.analytics.constants.PageTypes
import com.dranelix.domain.analytics.constants.ScreenNames
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PorterWebViewFragment : WebViewFragment<PorterWebViewViewModel, InterpreterResult<out AbstractBaseFragment>, WcsCookieHandler>(
    R.layout.fragment_porter_article,
    WebViewClientType.LEGACY_CUSTOM,
    null
) {

    companion object {
        @JvmStatic
        fun newInstance(page: WebPage): PorterWebViewFragment = PorterWebViewFragment().withArguments("PAGE" to page)
    }

    override val viewModel: PorterWebViewViewModel by viewModels()

    /**
     * The when switches on the constant HYBRID, so the field holds a HybridCookieHandler built
     * from both the WCS and legacy cookie managers; it is created on first use in onViewCreated.
     */
    private val cookieHandler: HybridCookieHandler by lazy {
        when (CookieHandlerType.HYBRID) {
            CookieHandlerType.HYBRID -> HybridCookieHandler(wcsCookieManager, legacyCookieManager)
            CookieHandlerType.LEGACY -> LegacyCookieHandler(legacyCookieManager) as HybridCookieHandler
            CookieHandlerType.WCS -> WcsCookieHandler(wcsCookieManager) as HybridCookieHandler
        }
    }

    val binding by viewBinding(FragmentPorterArticleBinding::bind)

    /**
     * Custom view handed over by the web view for full screen, kept so onHideCustomView can remove
     * the same instance.
     */
    private var fullScreenView: View? = null
    /**
     * Vertical scroll offset saved on entering full screen and restored on leaving it.
     */
    private var webViewScrollPosition = 0

    private var visibilityHandler: Handler? = null

    @Inject
    lateinit var progressBarHandler: ProgressBarHandler
    private var showProgressBarStartTime = 0L

    private val hideProgressBarRunnable = object : Runnable {
        override fun run() {
            binding.webViewProgress.visibility = View.GONE
            visibilityHandler?.removeCallbacks(this)
        }
    }

    override fun hideToolbarShadowByDefault() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page is required: without it error() throws IllegalStateException and the fragment
        // cannot be created.
        viewModel.page = arguments?.getParcelableSafe<WebPage>("PAGE") ?: error("Missing argument")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen tracks the article view again.
        viewModel.trackScreenView(
            screenName.name,
            pageType.name,
            title,
            getArticleId(),
            getArticleReleaseDate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webViewSwipeLayout.setOnRefreshListener { refreshWebView() }
        // Cookies are set before the first load so the initial request carries them.
        cookieHandler.initCookies()
        showLoading()
        loadPage()
    }

    private fun loadPage() {
        // The URL is built before the null check, but loadUrl only gets it when the view model
        // produced one; a null URL goes straight to the error state.
        val webPageUrl = with(viewModel) { getWebPageUrl(page, requireContext()) }
        val url = Uri.parse(webPageUrl ?: "").appendLegacyDefaultParams().toContentUrl()
        if (webPageUrl != null) {
            loadUrl(url)
        } else {
            showError()
        }
    }

    private fun getArticleId() = viewModel.run { getWebPageArticleId(page) }

    private fun getArticleReleaseDate() = viewModel.run { getWebPageReleaseDate(page) }

    /**
     * Clears dataLoaded first so a later reconnect can trigger a reload; reuses the web view's
     * current URL when it has one and otherwise rebuilds it from the page as on first load.
     */
    private fun refreshWebView() = with(binding) {
        viewModel.dataLoaded = false
        webViewSwipeLayout.isRefreshing = false
        if (webView.isUrlNotNullOrEmpty()) {
            webView.reload()
        } else {
            loadPage()
        }
    }

    override fun provideBehaviour(): WebViewClientBehaviourComponent<InterpreterResult<out AbstractBaseFragment>> =
        object : WebViewClientBehaviourComponent<InterpreterResult<out AbstractBaseFragment>> {
            // Direct link overrides pass no URL to the view model; the redirect variant below also
            // passes the URL, and both resolve strings to their English localised form through the
            // context.
            override fun onOverrideLoading(result: InterpreterResult<out AbstractBaseFragment>, url: String) {
                viewModel.onInterpreterResult(
                    result = result,
                    screenName = screenName,
                    stringResolver = { str -> str?.tryGetEnglishLocalisedString(context) }
                )
            }

            override fun onOverrideLoadingFromRedirect(result: InterpreterResult<out AbstractBaseFragment>, url: String) {
                viewModel.onInterpreterResult(
                    result = result,
                    url = url,
                    screenName = screenName,
                    stringResolver = { str -> str?.tryGetEnglishLocalisedString(context) }
                )
            }

            override fun onOverridden(url: String) = Unit

            override fun onUpdateVisitedHistory(uri: String) = Unit

            // Any load error replaces the web view with the error view; the user can pull to
            // refresh.
            override fun onReceivedError(uri: String) {
                showError()
            }

            override fun shouldInterceptRequest(uri: String?) {
                super.shouldInterceptRequest(uri)
            }

            override fun onShowCustomView(view: View?) {
                with(binding) {
                    // The offset is captured before the full screen view covers the web view, so
                    // onHideCustomView can scroll back to it.
                    webViewScrollPosition = webView.scrollY.orZero()
                    fullScreenView = view
                    // MATCH_PARENT in both directions makes the custom view cover the whole root
                    // layout it is added to.
                    fullScreenView?.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    root.addView(fullScreenView)
                }
            }

            override fun onHideCustomView() {
                with(binding.root) {
                    removeView(fullScreenView)
                    fullScreenView = null
                    // Restore the scroll position once the web view is laid out again
                    binding.webView.postDelayed({ binding.webView.scrollTo(0, webViewScrollPosition) }, 200L)
                }
            }

            // A successful finish sets dataLoaded, which stops the network collector from
            // reloading after a reconnect.
            override fun onPageFinished(view: WebView, isError: Boolean) {
                if (isError) {
                    showError()
                } else {
                    viewModel.dataLoaded = true
                    showLoaded()
                }
            }

            override fun onProgressChanged(newProgress: Int) {
                showLoading(newProgress)
            }
        }

    override fun provideWebView(): WebView = binding.webView

    override val screenName: ScreenNames
        get() = ScreenNames.EditorialArticle

    override val pageType: PageTypes
        get() = PageTypes.EditorialPage

    override fun supportCollapsingToolbar() = false

    @Inject
    lateinit var fragmentFactory: AbstractBaseFragmentTransactionFactory

    override fun closeOnBackPress() = false

    override fun isOnCheckout() = false

    override val viewType: ViewType?
        get() = null

    /**
     * Resolves the page title through the view model and the context-aware toString helper, so the
     * title follows the current page held in the view model.
     */
    override fun getTitle(): String =
        toString(viewModel.getWebPageTitle(viewModel.page), requireContext())

    private fun shareLink(title: String?, url: String?) {
        requireActivity().startShareIntent(title, url)
    }

    /**
     * collect suspends its coroutine until the flow ends, so each flow runs in its own child
     * launch to be collected side by side; all of them are tied to the view lifecycle and start
     * once it is created.
     */
    override fun observeState() {
        super.observeState()
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenCreated {
            launch {
                viewModel.navigation.collect { navigation ->
                    handleNavigation(navigation)
                }
            }

            launch {
                viewModel.eventFlow.collect { event ->
                    handleEvents(event)
                }
            }

            launch {
                viewModel.addToBagEventFlow.collect { event ->
                    handleAddToBagEvents(event)
                }
            }

            launch {
                viewModel.addToWishListEventFlow.collect { event ->
                    handleAddToWishListEvents(event)
                }
            }

            launch {
                // Reloads the page when connectivity comes back before the content was loaded
                viewModel.networkFlow.collectLatest { online ->
                    if (viewModel.wasOffline == online) {
                        // On reconnect the page reloads only if it never finished loading, so a
                        // page already shown is left alone.
                        if (viewModel.wasOffline && !viewModel.dataLoaded) {
                            viewModel.reloadOnReconnect()
                        }
                        // Records the new state, e.g. after a reconnect wasOffline becomes false
                        // so a second true emission does nothing.
                        viewModel.wasOffline = !online
                    }
                }
            }
        }
    }

    private fun handleNavigation(navigation: PorterWebViewNavigation) {
        when (navigation) {
            is PorterWebViewNavigation.OpenFragment -> openFragment(navigation.fragment)

            is PorterWebViewNavigation.OpenFragmentFromRedirect -> openFragmentFromRedirect(navigation.fragment)

            is PorterWebViewNavigation.Share -> shareLink(navigation.title, navigation.url)
        }
    }

    private fun handleEvents(event: PorterWebViewEvent) {
        when (event) {
            is PorterWebViewEvent.Refresh -> refreshWebView()
        }
    }

    private fun handleAddToBagEvents(event: PorterWebViewAddToBagEvent) {
        when (event) {
            is PorterWebViewAddToBagEvent.AddToBagLoading -> showProgressBar()

            is PorterWebViewAddToBagEvent.AddToBagErrorFailed -> failedBagTransaction()

            is PorterWebViewAddToBagEvent.AddToBagErrorSelectSize -> showSelectSizeError()

            is PorterWebViewAddToBagEvent.AddToBagSuccess -> onBagTransactionFinished()
        }
    }

    private fun handleAddToWishListEvents(event: PorterWebViewAddToWishListEvent) {
        when (event) {
            is PorterWebViewAddToWishListEvent.AddToWishListLoading -> showProgressBar()

            is PorterWebViewAddToWishListEvent.AddToWishListErrorFailed -> failedWishListTransaction()

            is PorterWebViewAddToWishListEvent.AddToWishListErrorSelectSize -> showSelectSizeError()

            is PorterWebViewAddToWishListEvent.AddToWishListSuccess -> onWishListTransactionFinished()

            is PorterWebViewAddToWishListEvent.AddToWishListRequiresSession -> requiresSignedInUser()
        }
    }

    private fun openFragment(fragment: AbstractBaseFragment) {
        fragmentFactory.transaction(fragment)
    }

    /**
     * A redirect to another instance of this fragment type is loaded in place: its page URL is
     * localised by the view model and loaded into the current web view instead of opening a new
     * fragment.
     */
    private fun openFragmentFromRedirect(fragment: AbstractBaseFragment) {
        if (fragment is PorterWebViewFragment) {
            val page = fragment.arguments?.getParcelableSafe<WebPage>("PAGE")
            val redirectUrl = with(viewModel) { getWebPageUrl(page, requireContext()) }

            // Null or blank redirect URLs show the error view rather than loading an empty page.
            if (redirectUrl != null && !redirectUrl.isBlank()) {
                loadUrl(viewModel.getArticleWithLocale(redirectUrl))
            } else {
                showError()
            }
        } else {
            // Any other fragment goes to the factory's popBackStackImmediate with that fragment.
            fragmentFactory.popBackStackImmediate(fragment)
        }
    }

    /**
     * Every bag and wish-list outcome hides the toolbar progress bar that the matching loading
     * event showed.
     */
    private fun onBagTransactionFinished() {
        hideProgressBar()
        showSnackbar(requireView(), getString(R.string.added_to_bag))
    }

    private fun failedBagTransaction() {
        hideProgressBar()
        showSnackbar(requireView(), getString(R.string.added_to_bag_fail))
    }

    private fun onWishListTransactionFinished() {
        hideProgressBar()
        showSnackBarWithAction(
            requireView(),
            getString(R.string.added_to_wish_list),
            R.string.button_view
        ) {
            // The snackbar action can run after the fragment is detached or the activity is
            // finishing, so the wish list is opened only for a live BottomNavigationActivity.
            if (activity != null) {
                val currentActivity = activity
                if (currentActivity != null && !currentActivity.isFinishing && activity is BottomNavigationActivity) {
                    val wishListFragment = WishListViewFactory.newInstance()
                    (activity as? BottomNavigationActivity)?.newTransaction(
                        wishListFragment,
                        "WISH_LIST_FRAGMENT_TAG",
                        false,
                        true
                    )
                }
            }
        }
    }

    private fun failedWishListTransaction() {
        hideProgressBar()
        showSnackbar(requireView(), getString(R.string.wish_list_error_unknown))
    }

    /**
     * Sends the user to AccountActivity in login mode only when online; offline they get a short
     * toast and the deferred wish-list item stays pending.
     */
    private fun requiresSignedInUser() {
        val context = requireContext()
        if (context.isConnected()) {
            addToWishList.launch(
                Intent(getContext(), AccountActivity::class.java).apply {
                    putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
                    putExtra("SIGN_IN_OPERATION", SignInOperation.SIGN_IN)
                }
            )
        } else {
            activity?.showToast(R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Registered as a property initialiser because AndroidX requires registerForActivityResult
     * before the fragment reaches the created state.
     */
    private val addToWishList = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.addToWishListDeferred { str -> str?.tryGetEnglishLocalisedString(context) }
        } else {
            viewModel.clearDeferredPartNumber()
        }
    }

    /**
     * Progress below 100 keeps the bar visible, e.g. 45 shows it at 45 and 100 makes it INVISIBLE;
     * the default 0 used in onViewCreated shows an empty bar. Also hides the error view and makes
     * the web view visible again.
     */
    fun showLoading(progress: Int = 0) = with(binding) {
        webViewProgress.progress = progress
        webViewProgress.visibility = if (progress < 100) View.VISIBLE else View.INVISIBLE
        viewError.visibility = View.GONE
        webView.visibility = View.VISIBLE
        webViewSwipeLayout.isRefreshing = false
    }

    /**
     * Leaves the error and web view visibility as showLoading set them and only removes the
     * progress bar and refresh spinner.
     */
    fun showLoaded() = with(binding) {
        webViewProgress.visibility = View.GONE
        webViewSwipeLayout.isRefreshing = false
    }

    /**
     * The web view is made INVISIBLE rather than GONE, so it keeps its layout space behind the
     * error view.
     */
    fun showError() = with(binding) {
        webViewProgress.visibility = View.GONE
        viewError.visibility = View.VISIBLE
        webView.visibility = View.INVISIBLE
        webViewSwipeLayout.isRefreshing = false
    }

    private fun showProgressBar() {
        // isActive() is passed through to the progress bar handler along with the web view's
        // progress bar.
        progressBarHandler.showToolbarProgressBar(isActive(), binding.webViewProgress)
    }

    private fun hideProgressBar() {
        progressBarHandler.hideToolbarProgressBar(binding.webViewProgress)
    }

    /**
     * Size errors from both bag and wish-list flows end here with a toast instead of a snackbar.
     */
    private fun showSelectSizeError() {
        hideProgressBar()
        context?.showToast(R.string.product_error_size, Toast.LENGTH_SHORT)
    }

    /**
     * From API 33 the typed getParcelable is used; older versions use the untyped call and a safe
     * cast, so a value of another type yields null instead of throwing.
     */
    private inline fun <reified T : Parcelable> Bundle.getParcelableSafe(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(key) as? T
        }
}

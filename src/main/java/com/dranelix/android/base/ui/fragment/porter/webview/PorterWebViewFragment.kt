/*
 * Shows one editorial article, described by a WebPage passed in the fragment arguments, inside a
 * WebView with pull-to-refresh, a progress bar and an error view. onCreate puts the page into the
 * view model, and onViewCreated sets up cookies and loads the page URL. The WebView client
 * behaviour reports progress, errors and intercepted links back to the fragment and the view
 * model. The view model answers through flows collected in observeState: navigation, refresh,
 * add-to-bag and add-to-wish-list events, and connectivity changes. The view model's dataLoaded
 * and wasOffline flags are shared between page callbacks, refreshes and the network collector to
 * decide when a reload is due.
 */
package com.dranelix.android.base.ui.fragment.porter.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.core.viewfactory.WishListViewFactory
import com.dranelix.android.base.databinding.FragmentPorterArticleBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.base.ProgressBarHandler
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.clients.WebViewClientBehaviourComponent
import com.dranelix.android.base.ui.fragment.webview.clients.WebViewClientType
import com.dranelix.android.base.ui.fragment.webview.cookies.CookieHandlerType
import com.dranelix.android.base.ui.fragment.webview.cookies.HybridCookieHandler
import com.dranelix.android.base.ui.fragment.webview.cookies.LegacyCookieHandler
import com.dranelix.android.base.ui.fragment.webview.cookies.WcsCookieHandler
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.ui.viewmodel.porter.viewmodel.PorterWebViewViewModel
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToBagEvent
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToWishListEvent
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewEvent
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewNavigation
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.appendLegacyDefaultParams
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.toContentUrl
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.resources.toString
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt-injected fragment whose base class is parameterised with the view model, the interpreter
 * result type for overridden links and the cookie handler type; the LEGACY_CUSTOM argument selects
 * the WebView client type the base class uses.
 */
@AndroidEntryPoint
class PorterWebViewFragment :
    Hilt_PorterWebViewFragment<
        PorterWebViewViewModel,
        InterpreterResult<AbstractBaseFragment>,
        WcsCookieHandler,
    >(
        WebViewClientType.LEGACY_CUSTOM,
    ) {
    /**
     * Used both to push new fragments and to pop back to a redirect target that is not an article.
     */
    @Inject
    lateinit var fragmentFactory: AbstractBaseFragmentTransactionFactory

    /**
     * Shows and hides the indicator for bag and wish-list requests on the same webViewProgress
     * view that page loading uses.
     */
    @Inject
    lateinit var progressBarHandler: ProgressBarHandler
    val binding by viewBinding(FragmentPorterArticleBinding::bind)

    private val viewModel: PorterWebViewViewModel by viewModels()

    /**
     * Holds the full-screen view handed over by onShowCustomView so that onHideCustomView can
     * remove that same instance; it is null while none is showing.
     */
    private var fullScreenView: View? = null
    private var showProgressBarStartTime: Long = 0
    private var visibilityHandler: Handler? = null
    /**
     * WebView scroll offset saved on entering full screen and restored after leaving it.
     */
    private var webViewScrollPosition: Int = 0

    override val layoutRes: Int = R.layout.fragment_porter_article

    /**
     * Built lazily on first access, which is the initCookies call in onViewCreated; the HYBRID
     * branch is the one taken, combining the WCS and legacy cookie managers.
     */
    private val cookieHandler: HybridCookieHandler by lazy {
        when (CookieHandlerType.HYBRID) {
            CookieHandlerType.HYBRID -> HybridCookieHandler(wcsCookieManager, legacyCookieManager)
            CookieHandlerType.LEGACY -> LegacyCookieHandler(legacyCookieManager) as HybridCookieHandler
            CookieHandlerType.WCS -> WcsCookieHandler(wcsCookieManager) as HybridCookieHandler
        }
    }

    private val hideProgressBarRunnable = object : Runnable {
        override fun run() {
            binding.webViewProgress.visibility = View.GONE
            visibilityHandler?.removeCallbacks(this)
        }
    }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is started. An OK result from the sign-in screen retries
     * the wish-list add that was deferred for lack of a session; any other result drops the
     * pending part number so it is not added later.
     */
    private val addToWishList = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.addToWishListDeferred()
        } else {
            viewModel.clearDeferredPartNumber()
        }
    }

    override val pageType: PageTypes = PageTypes.EditorialPage
    override val screenName: ScreenNames = ScreenNames.EditorialArticle

    /**
     * The title comes from the view model's reading of the current page and is resolved against
     * the context, so the fragment must be attached.
     */
    override fun getTitle(): String = viewModel.getWebPageTitle(viewModel.page).toString(requireContext())

    override fun getViewType(): ViewType? = null

    override fun closeOnBackPress() = false

    override fun supportCollapsingToolbar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = this.viewModel

        // The arguments bundle is mandatory and a missing bundle throws. A bundle without a
        // readable PAGE entry leaves viewModel.page as it was.
        arguments
            ?.let {
                // API 33 and above use the typed getSerializable overload. Older versions use the
                // untyped one with a safe cast, so a value of another type becomes null.
                val webPage = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "PAGE",
                        WebPage::class.java,
                    )
                } else {
                    it.getSerializable("PAGE") as? WebPage
                }

                webPage?.let { viewModel.page = it }
            }
            ?: throw IllegalArgumentException("Missing argument")
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so returning to the article from another screen logs a new view;
        // the article id and release date are read from the page at that moment.
        viewModel.trackScreenView(
            screenName.name,
            pageType.name,
            getTitle(),
            pageCategory2 = articleId,
            pageCategory3 = articleReleaseDate,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webViewSwipeLayout.setOnRefreshListener { refreshWebView() }

        // Cookies are set up before loadPage so the page's first request already runs with them.
        cookieHandler.initCookies()

        // Resets the UI to progress 0, with the error view hidden and the WebView visible, before
        // the first load.
        showLoading()
        loadPage()
    }

    /**
     * Navigation results arrive from the view model after it interprets a link the WebView client
     * overrode.
     */
    private fun handleNavigation(navigation: PorterWebViewNavigation) {
        when (navigation) {
            is PorterWebViewNavigation.OpenFragment -> openFragment(navigation.fragment)
            is PorterWebViewNavigation.OpenFragmentFromRedirect -> openFragmentFromRedirect(navigation.fragment)
            is PorterWebViewNavigation.Share -> shareLink(navigation.title, navigation.url)
        }
    }

    override fun provideWebView(): WebView = binding.webView

    /**
     * Maps WebView client callbacks onto this fragment's UI and onto the view model.
     */
    override fun provideBehaviour() =
        object : WebViewClientBehaviourComponent<InterpreterResult<AbstractBaseFragment>> {
            override fun onPageFinished(webView: WebView, hasError: Boolean) {
                // dataLoaded is set only when a page finishes without error; the network collector
                // in observeState uses it to decide whether a reconnect must reload.
                if (hasError) {
                    showError()
                } else {
                    viewModel.dataLoaded = true
                    showLoaded()
                }
            }

            override fun onReceivedError(url: String) = showError()

            override fun onUpdateVisitedHistory(url: String) = Unit

            override fun shouldInterceptRequest(url: String?) {
                super.shouldInterceptRequest(url)
            }

            // The overridden link goes to the view model, which answers on navigationFlow; the
            // redirect variant below also passes the URL.
            override fun onOverrideLoading(interpreterResult: InterpreterResult<AbstractBaseFragment>) =
                viewModel.onInterpreterResult(interpreterResult)

            override fun onOverrideLoadingFromRedirect(interpreterResult: InterpreterResult<AbstractBaseFragment>, url: String) =
                viewModel.onInterpreterResult(interpreterResult, url)

            override fun onOverridden(url: String) = Unit

            // A progress of 100 hides the bar, as handled in showLoading.
            override fun onProgressChanged(newProgress: Int) = showLoading(newProgress)

            override fun onShowCustomView(view: View?) {
                webViewScrollPosition = binding.webView.scrollY.orZero()
                fullScreenView = view
                // Stretches the custom view over the root so that it covers the whole article.
                fullScreenView?.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )

                binding.root.addView(fullScreenView)
            }

            override fun onHideCustomView() {
                binding.root.removeView(fullScreenView)
                fullScreenView = null

                // Runs 200 ms after the custom view is removed. scrollTo moves the WebView to the
                // saved offset.
                binding.webView.postDelayed(
                    { binding.webView.scrollTo(0, webViewScrollPosition) },
                    200L,
                )
            }
        }

    override fun observeState() {
        super.observeState()

        // Each flow is collected in its own child coroutine so a collector that never completes
        // does not block the others; all of them end with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.navigationFlow.collect {
                    handleNavigation(it)
                }
            }

            launch {
                viewModel.eventFlow.collect {
                    handleEvents(it)
                }
            }

            launch {
                viewModel.addToBagEventFlow.collect {
                    handleAddToBagEvents(it)
                }
            }

            launch {
                viewModel.addToWishListEventFlow.collect {
                    handleAddToWishListEvents(it)
                }
            }

            launch {
                // Reload after reconnecting if the page never finished loading
                viewModel.networkFlow.collectLatest { isConnected ->
                    if (viewModel.wasOffline == isConnected) {
                        val isAlreadyLoaded = viewModel.dataLoaded
                        val hadBeenOffline = viewModel.wasOffline

                        if (hadBeenOffline && !isAlreadyLoaded) {
                            viewModel.reloadOnReconnect()
                        }

                        viewModel.wasOffline = !isConnected
                    }
                }
            }
        }
    }

    override fun hideToolbarShadowByDefault() = false

    override fun isOnCheckout() = false

    /**
     * A null event, or any type not listed, matches no branch and does nothing.
     */
    private fun handleEvents(state: PorterWebViewEvent?) {
        when (state) {
            is PorterWebViewEvent.Refresh -> refreshWebView()
        }
    }

    /**
     * A loading event shows the progress bar, and each outcome hides it before showing a snackbar
     * or toast.
     */
    private fun handleAddToBagEvents(state: PorterWebViewAddToBagEvent?) {
        when (state) {
            is PorterWebViewAddToBagEvent.AddToBagLoading -> showProgressBar()
            is PorterWebViewAddToBagEvent.AddToBagErrorFailed -> failedBagTransaction()
            is PorterWebViewAddToBagEvent.AddToBagErrorSelectSize -> showSelectSizeError()
            is PorterWebViewAddToBagEvent.AddToBagSuccess -> onBagTransactionFinished()
        }
    }

    /**
     * RequiresSession sends the user to sign in, and the add resumes through the addToWishList
     * result callback.
     */
    private fun handleAddToWishListEvents(state: PorterWebViewAddToWishListEvent?) {
        when (state) {
            is PorterWebViewAddToWishListEvent.AddToWishListLoading -> showProgressBar()
            is PorterWebViewAddToWishListEvent.AddToWishListErrorFailed -> failedWishListTransaction()
            is PorterWebViewAddToWishListEvent.AddToWishListErrorSelectSize -> showSelectSizeError()
            is PorterWebViewAddToWishListEvent.AddToWishListSuccess -> onWishListTransactionFinished()
            is PorterWebViewAddToWishListEvent.AddToWishListRequiresSession -> requiresSignedInUser()
        }
    }

    private fun failedBagTransaction() {
        hideProgressBar()
        ApplicationUtils.showSnackbar(requireView(), getString(R.string.added_to_bag_fail))
    }

    private fun failedWishListTransaction() {
        hideProgressBar()
        ApplicationUtils.showSnackbar(requireView(), getString(R.string.wish_list_error_unknown))
    }

    /**
     * Read again on each access, so it follows whichever page the view model currently holds.
     */
    private val articleId: String
        get() = viewModel.getWebPageArticleId(viewModel.page)

    private val articleReleaseDate: String
        get() = viewModel.getWebPageReleaseDate(viewModel.page)

    /**
     * Clearing dataLoaded lets the network collector trigger a reload if the connection drops
     * before this load finishes. The swipe spinner stops at once because the progress bar reports
     * the reload.
     */
    private fun refreshWebView() = with(binding) {
        viewModel.dataLoaded = false
        webViewSwipeLayout.isRefreshing = false
        // A WebView that already has a URL is reloaded in place. Otherwise the page URL is built
        // again by loadPage, which also covers a first load that never started.
        if (webView.isUrlNotNullOrEmpty()) {
            webView.reload()
        } else {
            loadPage()
        }
    }

    private fun onBagTransactionFinished() {
        hideProgressBar()
        ApplicationUtils.showSnackbar(requireView(), getString(R.string.added_to_bag))
    }

    private fun onWishListTransactionFinished() {
        hideProgressBar()
        ApplicationUtils.showSnackBarWithAction(
            requireView(),
            getString(R.string.added_to_wish_list),
            R.string.button_view,
        ) {
            // The action navigates only when the activity is still alive and is a
            // BottomNavigationActivity. The wish list then replaces the current stack, which is
            // cleared and not added to.
            if (activity != null &&
                activity?.isFinishing == false &&
                activity is BottomNavigationActivity
            ) {
                (activity as? BottomNavigationActivity)?.newTransaction(
                    WishListViewFactory.newInstance(),
                    "WISH_LIST_FRAGMENT_TAG",
                    addToBackStack = false,
                    clearBackStack = true,
                )
            }
        }
    }

    private fun hideProgressBar() = progressBarHandler.hideToolbarProgressBar(binding.webViewProgress)

    /**
     * The view model supplies the page URL, which gets the legacy default query parameters and is
     * converted to a content URL before loading.
     */
    private fun loadPage() {
        val webPageUrl = viewModel.getWebPageUrl(viewModel.page, requireContext())
        val contentUrl = Uri.parse(webPageUrl.orEmpty())
            .appendLegacyDefaultParams()
            .toContentUrl()

        // A null URL shows the error view instead; the contentUrl built from the empty string in
        // that case is discarded.
        webPageUrl?.let { loadUrl(contentUrl) } ?: showError()
    }

    private fun openFragment(fragment: AbstractBaseFragment) {
        fragmentFactory.transaction(fragment, null, true, true)
    }

    /**
     * A redirect to another article reuses this WebView: the target fragment's PAGE argument is
     * turned into a URL, localised and loaded here, and a blank or missing URL shows the error
     * view. Any other target goes to popBackStackImmediate on the fragment factory.
     */
    private fun openFragmentFromRedirect(fragment: AbstractBaseFragment) {
        if (fragment is PorterWebViewFragment) {
            val webPage = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.arguments?.getSerializable(
                    "PAGE",
                    WebPage::class.java,
                )
            } else {
                fragment.arguments?.getSerializable("PAGE") as? WebPage
            }
            val newUrl = viewModel.getWebPageUrl(webPage, requireContext())
            if (newUrl.isNullOrBlank()) {
                showError()
            } else {
                val url = viewModel.getArticleWithLocale(newUrl)
                loadUrl(url)
            }
        } else {
            fragmentFactory.popBackStackImmediate(fragment, null, true, true)
        }
    }

    private fun shareLink(title: String, url: String) {
        ApplicationUtils.startShareIntent(requireActivity(), title, url)
    }

    /**
     * When online, opens the account screen on the login view with a sign-in operation, and the
     * result lands in addToWishList. When offline, it only shows a short toast.
     */
    private fun requiresSignedInUser() {
        if (ApplicationUtils.isConnected()) {
            val intent = Intent(context, AccountActivity::class.java)
                .apply {
                    putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
                    putExtra("SIGN_IN_OPERATION", SignInOperation.SIGN_IN)
                }
            addToWishList.launch(intent)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The WebView is made invisible rather than gone, so it keeps its place in the layout while
     * the error view shows.
     */
    private fun showError() {
        with(binding) {
            webViewProgress.visibility = View.GONE
            viewError.root.visibility = View.VISIBLE
            webView.visibility = View.INVISIBLE
            webViewSwipeLayout.isRefreshing = false
        }
    }

    private fun showLoaded() {
        binding.webViewProgress.visibility = View.GONE
        binding.webViewSwipeLayout.isRefreshing = false
    }

    /**
     * For example, a progress of 40 keeps the bar visible at 40, and a progress of 100 hides it.
     * Every call also hides the error view and shows the WebView, so a page that starts loading
     * after an error replaces the error.
     */
    private fun showLoading(newProgress: Int = 0) {
        with(binding) {
            webViewProgress.progress = newProgress
            webViewProgress.visibility =
                if (newProgress < 100) View.VISIBLE else View.INVISIBLE
            viewError.root.visibility = View.GONE
            webView.visibility = View.VISIBLE
            webViewSwipeLayout.isRefreshing = false
        }
    }

    private fun showProgressBar() {
        progressBarHandler.showToolbarProgressBar(
            isActive(),
            binding.webViewProgress,
        )
    }

    private fun showSelectSizeError() {
        hideProgressBar()
        ViewUtils.showToast(requireContext(), R.string.product_error_size, Toast.LENGTH_SHORT)
    }

    /**
     * newInstance stores the page under "PAGE", the key that onCreate and openFragmentFromRedirect
     * read back.
     */
    companion object {
        @JvmStatic
        fun newInstance(webPage: WebPage): PorterWebViewFragment = PorterWebViewFragment().withArguments(
            "PAGE" to webPage,
        )
    }
}

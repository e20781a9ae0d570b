/*
 * Backs the Porter web view screen. It turns interpreter results from the page into navigation,
 * share, add-to-bag and add-to-wish-list outcomes, and publishes each kind on its own single-event
 * flow through emit. Adding to the wish list requires an authenticated session. Without one, the
 * part number is kept in deferredPartNumber and a session-required event goes out, so the view can
 * call addToWishListDeferred after login. The class also rewrites the locale segment of article
 * URLs from the language settings and sends screen-view analytics.
 */
package com.dranelix.android.base.ui.viewmodel.porter.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.deeplink.ProductListDeeplinkManager
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.porter.webview.PorterWebViewFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult.ActionShareUrlResult
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult.ActionWebAddToBag
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult.ActionWebAddToWishList
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult.FragmentResult
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult.ProductListResult
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult.UnresolvedResult
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterEvent
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToBagEvent
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToBagEvent.AddToBagErrorFailed
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToBagEvent.AddToBagErrorSelectSize
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToBagEvent.AddToBagSuccess
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToWishListEvent
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToWishListEvent.AddToWishListErrorFailed
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToWishListEvent.AddToWishListErrorSelectSize
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToWishListEvent.AddToWishListRequiresSession
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewAddToWishListEvent.AddToWishListSuccess
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewEvent
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewEvent.Refresh
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewNavigation
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewNavigation.OpenFragment
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewNavigation.OpenFragmentFromRedirect
import com.dranelix.android.base.ui.viewmodel.porter.webview.PorterWebViewNavigation.Share
import com.dranelix.android.base.utils.PorterUtils.decodeShareUrl
import com.dranelix.android.base.utils.PorterUtils.encodeShareUrl
import com.dranelix.android.base.utils.PorterUtils.onAddToIntercept
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.SettingUtils
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase
import com.dranelix.domain.productdetails.usecase.AddItemToWishListUseCase
import com.dranelix.persistence.session.AppSessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class PorterWebViewViewModel @Inject constructor(
    private val addItemToBagUseCase: AddItemToBagUseCase,
    private val addItemToWishListUseCase: AddItemToWishListUseCase,
    private val appSessionStore: AppSessionStore,
    private val webPageFactory: WebPageFactory,
    private val languageManager: LanguageManager,
    private val productListDeeplinkManager: ProductListDeeplinkManager,
    private val appTracker: TrackerFacade,
) : BaseViewModel() {

    /**
     * Must be assigned before it is first read, because reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var page: WebPage
    /**
     * Part number waiting for login. Only addToWishList sets it, and only when the user is not
     * authenticated. It is cleared after a wish-list attempt reaches the use case, or by
     * clearDeferredPartNumber.
     */
    private var deferredPartNumber: String? = null

    /** Whether the page finished loading; a reconnect reloads a page that never did. */
    var dataLoaded = false

    /** Whether the last connection state seen was offline. */
    var wasOffline = false

    /** The connection state, as it changes. */
    val networkFlow: Flow<Boolean>
        get() = isConnected.asFlow()

    /**
     * One single-event flow per event family. emit picks the flow by event subtype, and the
     * read-only properties near the end of the class expose them to the view.
     */
    private val _navigationFlow = FlowFactory.singleEvent<PorterWebViewNavigation>()
    private val _eventFlow = FlowFactory.singleEvent<PorterWebViewEvent>()
    private val _addToBagEventsFlow = FlowFactory.singleEvent<PorterWebViewAddToBagEvent>()
    private val _addToWishListEventsFlow = FlowFactory.singleEvent<PorterWebViewAddToWishListEvent>()

    /**
     * Hook from BaseViewModel. Instead of reloading here, it sends Refresh on the event flow and
     * leaves the reload to the view.
     */
    override fun reloadOnReconnect() {
        emit(Refresh)
    }

    fun getArticleWithLocale(url: String): String {
        val articlesLocale = getArticlesLocale()
        return if (articlesLocale.isNotNullOrBlank()) {
            url.replace(LOCALE_REGEX.toRegex(REGEX_OPTIONS), articlesLocale)
        } else {
            url
        }
    }

    fun getWebPageArticleId(webPage: WebPage): String = webPageFactory.getArticleId(webPage)

    fun getWebPageReleaseDate(webPage: WebPage): String = webPageFactory.getArticleDate(webPage)

    fun getWebPageTitle(webPage: WebPage): StringResource = webPageFactory.getTitle(webPage)

    /**
     * Returns null without calling the factory when no page is given.
     */
    fun getWebPageUrl(page: WebPage?, context: Context): String? = page?.let { webPageFactory.getUrl(it, context) }

    fun isUserAuthenticated() = appSessionStore.isUserAuthenticated()

    /**
     * Sends each interpreter result to its handler. redirectUrl is only tested for blankness,
     * which decides between OpenFragmentFromRedirect and OpenFragment. Unresolved results produce
     * no event.
     */
    fun onInterpreterResult(result: InterpreterResult<out AbstractBaseFragment>, redirectUrl: String = "") {
        when (result) {
            is FragmentResult -> emitFragmentEvent(redirectUrl, result.value)
            is ProductListResult -> {
                // If the deeplink manager finds no fragment for the pattern and arguments, nothing
                // is emitted.
                productListDeeplinkManager.get(result.urlPatternResult, result.arguments)?.let { fragment ->
                    emitFragmentEvent(redirectUrl, fragment)
                }
            }
            is ActionShareUrlResult -> shareUrl(result.url)
            is ActionWebAddToBag -> addToBag(result.url)
            is ActionWebAddToWishList -> addToWishListUrl(result.url)
            is UnresolvedResult -> {
                // Unresolved results are ignored
            }
        }
    }

    /**
     * Add to wish list after login
     */
    fun addToWishListDeferred() = addToWishList(deferredPartNumber ?: "")

    /**
     * onAddToIntercept reads the tapped URL and reports one of three outcomes: a part number, a
     * size still to select, or a failure. On success it goes through addToWishList, so the session
     * check below still applies.
     */
    private fun addToWishListUrl(addToWishListUrl: String) {
        viewModelScope.launch {
            val url = Uri.parse(addToWishListUrl)
            url.onAddToIntercept(
                onSuccess = { partNumber ->
                    addToWishList(partNumber)
                },
                onSelectSize = {
                    emit(AddToWishListErrorSelectSize)
                },
                onFailed = {
                    emit(AddToWishListErrorFailed)
                }
            )
        }
    }

    /**
     * Unauthenticated users get AddToWishListRequiresSession and an early return. That path skips
     * the use case and keeps deferredPartNumber set for addToWishListDeferred. Authenticated users
     * get the use case result mapped to a success or failure event.
     */
    fun addToWishList(partNumber: String) {
        viewModelScope.launch {
            if (!isUserAuthenticated()) {
                deferredPartNumber = partNumber
                emit(AddToWishListRequiresSession(partNumber))
                return@launch
            }
            addItemToWishListUseCase(partNumber).let { result ->
                when (result) {
                    is UseCaseResult.SuccessResult -> emit(AddToWishListSuccess)
                    is UseCaseResult.ErrorResult -> emit(AddToWishListErrorFailed)
                }
            }
            // Runs after both success and failure, so a later deferred call does not reuse this
            // part number.
            clearDeferredPartNumber()
        }
    }

    /**
     * Unlike the wish list, there is no session check here. A part number from the URL goes
     * straight to the bag use case, and its result maps to a success or failure event.
     */
    private fun addToBag(addToBagUrl: String) {
        viewModelScope.launch {
            val uri = Uri.parse(addToBagUrl)
            uri.onAddToIntercept(
                onSuccess = { partNumber ->
                    addItemToBagUseCase(partNumber).let { result ->
                        when (result) {
                            is UseCaseResult.SuccessResult -> emit(AddToBagSuccess)
                            is UseCaseResult.ErrorResult -> emit(AddToBagErrorFailed)
                        }
                    }
                },
                onSelectSize = {
                    emit(AddToBagErrorSelectSize)
                },
                onFailed = {
                    emit(AddToBagErrorFailed)
                }
            )
        }
    }

    /**
     * Public so the view can drop a pending deferred wish-list add. addToWishList also calls it
     * after a completed attempt.
     */
    fun clearDeferredPartNumber() {
        deferredPartNumber = null
    }

    /**
     * Each event is emitted in its own coroutine, so callers, including non-suspending ones like
     * shareUrl, never wait on the flow. An event that matches none of the four branches is
     * dropped.
     */
    private fun emit(event: PorterEvent) {
        viewModelScope.launch {
            when (event) {
                is PorterWebViewNavigation -> _navigationFlow.emit(event)
                is PorterWebViewEvent -> _eventFlow.emit(event)
                is PorterWebViewAddToBagEvent -> _addToBagEventsFlow.emit(event)
                is PorterWebViewAddToWishListEvent -> _addToWishListEventsFlow.emit(event)
            }
        }
    }

    /**
     * Example: an empty or blank redirectUrl gives OpenFragment, while any non-blank value gives
     * OpenFragmentFromRedirect with the same fragment.
     */
    private fun emitFragmentEvent(redirectUrl: String, fragment: AbstractBaseFragment) {
        val event = if (redirectUrl.isNotNullOrBlank()) {
            OpenFragmentFromRedirect(fragment)
        } else {
            OpenFragment(fragment)
        }
        emit(event)
    }

    /**
     * Splits the settings locale on "-" and lowercases the language part. If that part is in
     * UNSUPPORTED_LANGUAGES, it is swapped for the lowercased default language while the second
     * part is kept. Example: "ja-JP" yields the default language joined to "-JP". "en-GB" is not
     * listed, so it is returned unchanged.
     */
    private fun getArticlesLocale(): String {
        val localeFromSettings = languageManager.getLanguageCountryOrDefault()
        val splitLocale = localeFromSettings.split("-")
        val article = splitLocale.firstOrNull()?.lowercase()
        return if (UNSUPPORTED_LANGUAGES.contains(article)) {
            "${SettingUtils.defaultLanguageIso.lowercase()}-${splitLocale.getOrNull(1)}"
        } else {
            localeFromSettings
        }
    }

    /**
     * The URL is passed through encodeShareUrl before parsing, so the query can be split into
     * parameters. Only the first "title" and "url" values are read, each passed through
     * decodeShareUrl, and they are sent as a Share navigation event.
     */
    private fun shareUrl(shareUrl: String) {
        val params = UrlUtils.getQueryParams(Uri.parse(shareUrl.encodeShareUrl()).query)
        val title = params["title"]?.getOrNull(0).decodeShareUrl()
        val url = params["url"]?.getOrNull(0).decodeShareUrl()

        emit(Share(title, url))
    }

    /**
     * screenClass is always the fragment's simple class name. Only the names and categories come
     * from the caller.
     */
    fun trackScreenView(screenName: String, pageType: String, pageCategory: String, pageCategory2: String, pageCategory3: String) {
        appTracker.trackEvent(
            AnalyticsEvent.ScreenView(
                screenClass = PorterWebViewFragment::class.java.simpleName,
                screenName = screenName,
                pageType = pageType,
                pageCategory = pageCategory,
                pageCategory2 = pageCategory2,
                pageCategory3 = pageCategory3
            )
        )
    }

    /**
     * Read-only views of the private flows, for the view to collect. Events are produced only
     * inside this class.
     */
    val navigationFlow: Flow<PorterWebViewNavigation> = _navigationFlow
    val eventFlow: Flow<PorterWebViewEvent> = _eventFlow
    val addToBagEventFlow: Flow<PorterWebViewAddToBagEvent> = _addToBagEventsFlow
    val addToWishListEventFlow: Flow<PorterWebViewAddToWishListEvent> = _addToWishListEventsFlow

    companion object {
        /**
         * Article languages listed here are replaced by the default language in getArticlesLocale,
         * while the country part is kept.
         */
        private val UNSUPPORTED_LANGUAGES = listOf(
            KOREAN_LANGUAGE_ISO,
            GERMAN_LANGUAGE_ISO,
            FRENCH_LANGUAGE_ISO,
            ITALIAN_LANGUAGE_ISO,
            JAPANESE_LANGUAGE_ISO,
            ARABIC_LANGUAGE_ISO
        )

        /**
         * Matches two letters, a dash and two letters, directly after a "/" and followed by "/",
         * "?", "#" or the end of the string. The lookarounds leave the slashes out of the match,
         * so replacement changes only the locale itself.
         */
        private const val LOCALE_REGEX = "(?<=/)[a-zA-Z]{2}-[a-zA-Z]{2}(?=[/?#]|$)"
        private val REGEX_OPTIONS = setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        private const val KOREAN_LANGUAGE_ISO = "ko"
        private const val GERMAN_LANGUAGE_ISO = "de"
        private const val FRENCH_LANGUAGE_ISO = "fr"
        private const val ITALIAN_LANGUAGE_ISO = "it"
        private const val JAPANESE_LANGUAGE_ISO = "ja"
        private const val ARABIC_LANGUAGE_ISO = "ar"
    }
}

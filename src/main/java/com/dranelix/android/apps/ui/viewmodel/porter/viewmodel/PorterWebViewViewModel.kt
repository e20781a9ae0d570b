/*
 * Backs an article web view by turning link-interpreter results into navigation, share, add-to-bag
 * and add-to-wishlist events, and by rewriting article URLs to the user's locale.
 * onInterpreterResult dispatches on the result type. The add actions extract a part number from
 * the link through PorterUtils.onAddToIntercept and call the matching use case. Every outcome goes
 * through emit, which routes it to one of four single-event flows by its sealed subtype. A
 * wishlist add made without a session keeps its part number in deferredPartNumber so
 * addToWishListDeferred can retry it later.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.dranelix.android.apps.ui.deeplink.ProductListDeeplinkManager
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.apps.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.apps.ui.presenter.webview.page.WebPage
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageFactory
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.apps.ui.viewmodel.porter.webview.PorterEvent
import com.dranelix.android.apps.ui.viewmodel.porter.webview.PorterWebViewAddToBagEvent
import com.dranelix.android.apps.ui.viewmodel.porter.webview.PorterWebViewAddToWishListEvent
import com.dranelix.android.apps.ui.viewmodel.porter.webview.PorterWebViewEvent
import com.dranelix.android.apps.ui.viewmodel.porter.webview.PorterWebViewNavigation
import com.dranelix.android.apps.utils.PorterUtils
import com.dranelix.android.apps.utils.UrlUtils
import com.dranelix.android.apps.utils.extensions.toStringResource
import com.dranelix.android.apps.utils.model.StringResource
import com.dranelix.common.extensions.isNotNullOrBlank
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.providers.SystemInfoProvider
import com.dranelix.common.utils.factories.FlowFactory
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.data.repositories.language.LanguageManager
import com.dranelix.domain.analytics.ErrorTracker
import com.dranelix.domain.analytics.TrackerFacade
import com.dranelix.domain.analytics.constants.ScreenNames
import com.dranelix.domain.analytics.models.AnalyticsEvent
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.productdetails.AddItemToBagUseCase
import com.dranelix.domain.productdetails.AddItemToWishListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PorterWebViewViewModel @Inject constructor(
    private val addItemToBagUseCase: AddItemToBagUseCase,
    private val addItemToWishListUseCase: AddItemToWishListUseCase,
    private val appSessionStore: AppSessionStore,
    private val webPageFactory: WebPageFactory,
    private val languageManager: LanguageManager,
    private val productListDeeplinkManager: ProductListDeeplinkManager,
    private val errorTracker: ErrorTracker,
    private val systemInfoProvider: SystemInfoProvider,
    facade: TrackerFacade,
) : BaseViewModel(facade) {

    /**
     * Each flow carries one PorterEvent subtype, so a collector only sees the events it handles;
     * emit picks the flow with a when over the subtype.
     */
    private val _navigation = FlowFactory.singleEvent<PorterWebViewNavigation>()
    private val _eventFlow = FlowFactory.singleEvent<PorterWebViewEvent>()
    private val _addToBagEventsFlow = FlowFactory.singleEvent<PorterWebViewAddToBagEvent>()
    private val _addToWishListEventsFlow = FlowFactory.singleEvent<PorterWebViewAddToWishListEvent>()

    /**
     * Set only when a wishlist add is attempted without a session, and cleared once an
     * authenticated attempt finishes, whether it succeeds or fails.
     */
    private var deferredPartNumber: String? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var page: WebPage
    val navigation: SharedFlow<PorterWebViewNavigation> get() = _navigation
    val eventFlow: SharedFlow<PorterWebViewEvent> get() = _eventFlow
    val addToBagEventFlow: SharedFlow<PorterWebViewAddToBagEvent> get() = _addToBagEventsFlow
    val addToWishListEventFlow: SharedFlow<PorterWebViewAddToWishListEvent> get() = _addToWishListEventsFlow

    /**
     * A null page yields null without calling the factory.
     */
    fun getWebPageUrl(page: WebPage?, context: Context): String? = page?.let { webPageFactory.getUrl(page, context) }

    fun getWebPageTitle(page: WebPage): StringResource = webPageFactory.getTitle(page)

    fun getWebPageArticleId(page: WebPage): String? = webPageFactory.getArticleId(page)

    fun getWebPageReleaseDate(page: WebPage): String? = webPageFactory.getArticleDate(page)

    /**
     * Replaces only the first two-letters-dash-two-letters run anywhere in the URL with the
     * article locale. For example, ".../en-gb/story" with locale "fr-fr" becomes
     * ".../fr-fr/story". A URL with no such run, or a blank locale, comes back unchanged.
     */
    fun getArticleWithLocale(url: String): String {
        val locale = getArticlesLocale()
        if (locale.isNotNullOrBlank()) {
            val pattern = Regex("[a-zA-Z]{2}-[a-zA-Z]{2}", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            return pattern.replaceFirst(url, locale)
        }
        return url
    }

    fun isUserAuthenticated() = appSessionStore.isUserAuthenticated()

    /**
     * The url defaults to empty, which makes fragment results open as a plain OpenFragment rather
     * than a redirect. screenName and the message callback are used only by the two add actions,
     * for error tracking.
     */
    fun onInterpreterResult(
        interpreterResult: InterpreterResult<out AbstractBaseFragment>,
        url: String = "",
        screenName: ScreenNames,
        englishLocalisedErrorMessage: ((StringResource?) -> String?)? = null,
    ) {
        when (interpreterResult) {
            is InterpreterResult.FragmentResult -> emitFragmentEvent(url, interpreterResult.value)
            is InterpreterResult.ProductListResult -> {
                // If the deeplink manager returns no fragment for the pattern and arguments,
                // nothing is emitted.
                productListDeeplinkManager.get(interpreterResult.urlPatternResult, interpreterResult.arguments)?.let { fragment ->
                    emitFragmentEvent(url, fragment)
                }
            }
            is InterpreterResult.ActionShareUrlResult -> shareUrl(interpreterResult.url)
            is InterpreterResult.ActionWebAddToBag -> addToBag(interpreterResult.url, screenName, englishLocalisedErrorMessage)
            is InterpreterResult.ActionWebAddToWishList -> addToWishListUrl(interpreterResult.url, screenName, englishLocalisedErrorMessage)
        }
    }

    fun clearDeferredPartNumber() {
        deferredPartNumber = null
    }

    /**
     * Retries with the part number saved by the last unauthenticated attempt, or an empty string
     * if none is saved. If the user is still signed out, the number is stored again and another
     * AddToWishListRequiresSession event is emitted.
     */
    fun addToWishListDeferred(
        screenName: ScreenNames? = null,
        englishLocalisedErrorMessage: ((StringResource?) -> String?)? = null,
    ) {
        addToWishList(deferredPartNumber ?: "", screenName, englishLocalisedErrorMessage)
    }

    private fun addToWishList(
        partNumber: String,
        screenName: ScreenNames? = null,
        englishLocalisedErrorMessage: ((StringResource?) -> String?)? = null,
    ) {
        viewModelScope.launch {
            // The session check runs before the use case, so an unauthenticated user never reaches
            // the wishlist call.
            if (!isUserAuthenticated()) {
                // Kept so the same item can be added after sign-in through addToWishListDeferred.
                deferredPartNumber = partNumber
                emit(PorterWebViewAddToWishListEvent.AddToWishListRequiresSession(partNumber))
                return@launch
            }
            addItemToWishListUseCase.invoke(partNumber).let { result ->
                when (result) {
                    is UseCaseResult.SuccessResult -> emit(PorterWebViewAddToWishListEvent.AddToWishListSuccess)
                    is UseCaseResult.ErrorResult -> {
                        trackError(result.apiError, screenName, englishLocalisedErrorMessage)
                        emit(PorterWebViewAddToWishListEvent.AddToWishListErrorFailed)
                    }
                }
            }
            // Runs after both success and error, so a later deferred call does not repeat an
            // attempt that already completed.
            clearDeferredPartNumber()
        }
    }

    private fun addToBag(
        url: String,
        screenName: ScreenNames?,
        englishLocalisedErrorMessage: ((StringResource?) -> String?)? = null,
    ) {
        viewModelScope.launch {
            // The first callback receives the parsed part number and adds it to the bag. The
            // second callback emits the select-size error and the third emits the generic failure.
            PorterUtils.onAddToIntercept(Uri.parse(url), { partNumber ->
                addItemToBagUseCase.invoke(partNumber).let { result ->
                    when (result) {
                        is UseCaseResult.SuccessResult -> emit(PorterWebViewAddToBagEvent.AddToBagSuccess)
                        is UseCaseResult.ErrorResult -> {
                            trackError(result.apiError, screenName, englishLocalisedErrorMessage)
                            emit(PorterWebViewAddToBagEvent.AddToBagErrorFailed)
                        }
                    }
                }
            }, { emit(PorterWebViewAddToBagEvent.AddToBagErrorSelectSize) }, { emit(PorterWebViewAddToBagEvent.AddToBagErrorFailed) })
        }
    }

    private fun addToWishListUrl(
        url: String,
        screenName: ScreenNames?,
        englishLocalisedErrorMessage: ((StringResource?) -> String?)? = null,
    ) {
        viewModelScope.launch {
            // Delegates to addToWishList, so the session check and part-number deferral also apply
            // to wishlist links coming from the web page.
            PorterUtils.onAddToIntercept(Uri.parse(url), { partNumber ->
                addToWishList(partNumber, screenName, englishLocalisedErrorMessage)
            }, { emit(PorterWebViewAddToWishListEvent.AddToWishListErrorSelectSize) }, { emit(PorterWebViewAddToWishListEvent.AddToWishListErrorFailed) })
        }
    }

    private fun emitFragmentEvent(url: String, fragment: AbstractBaseFragment) {
        // A non-blank url marks the fragment as reached through a redirect, and the UI receives
        // OpenFragmentFromRedirect instead.
        if (url.isNotNullOrBlank()) {
            emit(PorterWebViewNavigation.OpenFragmentFromRedirect(fragment))
        } else {
            emit(PorterWebViewNavigation.OpenFragment(fragment))
        }
    }

    /**
     * Launches its own coroutine so that non-suspending callers, such as the interpreter dispatch
     * and the use-case callbacks, can emit into the suspending flows.
     */
    private fun emit(state: PorterEvent) {
        viewModelScope.launch {
            when (state) {
                is PorterWebViewNavigation -> _navigation.emit(state)
                is PorterWebViewEvent -> _eventFlow.emit(state)
                is PorterWebViewAddToBagEvent -> _addToBagEventsFlow.emit(state)
                is PorterWebViewAddToWishListEvent -> _addToWishListEventsFlow.emit(state)
            }
        }
    }

    /**
     * Splits the stored language-country code on "-" and compares the lowercased language part
     * against UNSUPPORTED_LANGUAGES. On a match it keeps the country and swaps in the system
     * default language. For example, if "ar" were listed and the default were "EN", "ar-ae" would
     * become "en-ae"; otherwise the stored code is returned as is.
     */
    private fun getArticlesLocale(): String {
        val languageCountryCode = languageManager.getLanguageCountryOrDefault()
        val locale = languageCountryCode.split("-")
        if (UNSUPPORTED_LANGUAGES.contains(locale.firstOrNull()?.lowercase())) {
            return systemInfoProvider.defaultLanguageIso.lowercase() + "-" + locale.getOrNull(1) // default language locale if unsupported by articles
        }
        return languageCountryCode
    }

    private fun shareUrl(url: String) {
        // The URL is encoded before parsing and the parameters are decoded afterwards. Only the
        // first "title" and "url" values are used, and a missing parameter is passed to
        // decodeShareUrl as null.
        val uri = Uri.parse(PorterUtils.encodeShareUrl(url))
        val queryParameters = UrlUtils.getQueryParams(uri.query)
        val title = PorterUtils.decodeShareUrl(queryParameters["title"]?.getOrNull(0))
        val shareUrl = PorterUtils.decodeShareUrl(queryParameters["url"]?.getOrNull(0))
        emit(PorterWebViewNavigation.Share(title, shareUrl))
    }

    /**
     * After connectivity returns, asks the web view to refresh through the general event flow.
     */
    override fun reloadOnReconnect() {
        emit(PorterWebViewEvent.Refresh)
    }

    /**
     * The fragment name is fixed, so every screen view from this ViewModel is reported under
     * PorterWebViewFragment with the given item and category fields.
     */
    fun trackScreenView(itemId: String, itemPrice: String, itemCurrency: String, categoryTitle: String, categoryId: String) {
        val screenViewEvent: AnalyticsEvent = AnalyticsEvent.ScreenView(
            fragmentName = "PorterWebViewFragment",
            itemId = itemId,
            itemPrice = itemPrice,
            itemCurrency = itemCurrency,
            categoryTitle = categoryTitle,
            categoryId = categoryId,
        )
        appTracker.trackEvent(event = screenViewEvent)
    }

    fun trackError(error: ApiError?, screenName: ScreenNames?, englishLocalisedErrorMessage: ((StringResource?) -> String?)?) {
        // The English message is built by converting the error to a StringResource and passing it
        // to the caller's callback. It is null when no callback is supplied, and the screen is
        // reported by its enum name, or null when none is given.
        errorTracker.trackErrorSystem(error, screenName?.name, null, englishLocalisedErrorMessage?.invoke(error?.toStringResource()))
    }
}

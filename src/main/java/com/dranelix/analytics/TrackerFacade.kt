package com.dranelix.analytics

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.MigrationEvent
import com.dranelix.analytics.wrappers.FirebaseWrapper
import com.dranelix.analytics.wrappers.GTMAnalyticsWrapper
import com.dranelix.core.utils.ApplicationUtils
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The one entry point of tracking: hands each event to the trackers that report it. Firebase
 * (whose events the tag manager's data layer reads) gets every event it has a form for;
 * Google Analytics gets the screens, opened addresses and the category/action/label events.
 * Events no tracker here reads are dropped.
 */
@Singleton
class TrackerFacade @Inject constructor(
    private val firebaseWrapper: FirebaseWrapper,
    private val gtmAnalyticsWrapper: GTMAnalyticsWrapper,
) {

    fun trackEvent(event: AnalyticsEvent) {
        // The user's properties are pushed at start and again after the events that change them
        // (login, consent, push permission), as FirebaseWrapper.setUserProperties asks.
        if (event is AnalyticsEvent.AppLoad || event is AnalyticsEvent.Login || event is AnalyticsEvent.UpdateCookieConsent ||
            event is AnalyticsEvent.PushNotificationAcceptEvent) firebaseWrapper.setUserProperties()
        when (event) {
            is AnalyticsEvent.AddFavouriteDesignersEvent -> firebaseWrapper.trackAddFavouriteDesignersEvent(event)
            is AnalyticsEvent.AddPackagingGifting -> firebaseWrapper.trackAddPackagingGifting(event)
            is AnalyticsEvent.AddPaymentInfo -> firebaseWrapper.trackAddPaymentInfo(event)
            is AnalyticsEvent.AddShippingAddress -> firebaseWrapper.trackAddShippingAddress(event)
            is AnalyticsEvent.AddShippingInfo -> firebaseWrapper.trackAddShippingInfo(event)
            is AnalyticsEvent.AddToCart -> firebaseWrapper.trackAddToCart(event)
            is AnalyticsEvent.AddToWishList -> firebaseWrapper.trackAddToWishList(event)
            is AnalyticsEvent.AppInstall -> firebaseWrapper.trackAppInstall(event)
            is AnalyticsEvent.AppLoad -> firebaseWrapper.trackAppLoad(event)
            is AnalyticsEvent.ApplyPromoCodeEvent -> firebaseWrapper.trackApplyPromoCodeEvent(event)
            is AnalyticsEvent.BeginCheckout -> firebaseWrapper.trackStartCheckout(event)
            is AnalyticsEvent.BeginSelectionOfFavouriteDesignersEvent -> firebaseWrapper.trackBeginSelectionOfFavouriteDesignersEvent(event)
            is AnalyticsEvent.BottomNavigationEvent -> firebaseWrapper.trackBottomNavigation(event)
            is AnalyticsEvent.ChangeLanguage -> firebaseWrapper.trackChangeLanguage(event)
            is AnalyticsEvent.ClearAllFilters -> firebaseWrapper.trackClearAllFilters(event)
            is AnalyticsEvent.ClearSearch -> firebaseWrapper.trackClearSearch(event)
            is AnalyticsEvent.CloseCart -> firebaseWrapper.trackCloseCart(event)
            is AnalyticsEvent.CloseFilters -> firebaseWrapper.trackCloseFilters(event)
            is AnalyticsEvent.CloseWishList -> firebaseWrapper.trackCloseWishList(event)
            is AnalyticsEvent.CopyPromoCodeFromInAppMessage -> firebaseWrapper.trackCopyPromoCodeFromInAppMessage(event)
            is AnalyticsEvent.CountrySelectorEvent -> firebaseWrapper.trackCountrySelectorEvent(event)
            is AnalyticsEvent.CustomEvent -> firebaseWrapper.trackCustomEvent(event)
            is AnalyticsEvent.CustomGAEvent -> trackEvent(event.eventName, event.category, event.action, event.label)
            is AnalyticsEvent.DismissOnboardingFavouriteDesignersEvent -> firebaseWrapper.trackDismissOnboardingFavouriteDesignersEvent(event)
            is AnalyticsEvent.DismissSelectionOfFavouriteDesignersEvent -> firebaseWrapper.trackDismissSelectionOfFavouriteDesignersEvent(event)
            is AnalyticsEvent.ErrorSystem -> firebaseWrapper.trackErrorSystem(event)
            is AnalyticsEvent.LogEvent -> firebaseWrapper.trackLog(event)
            is AnalyticsEvent.Login -> firebaseWrapper.trackLogin(event)
            is AnalyticsEvent.Logout -> firebaseWrapper.trackLogout(event)
            is AnalyticsEvent.MessageCentreCancelSwipeMessageEvent -> firebaseWrapper.trackMessageCentreCancelSwipeMessageEvent(event)
            is AnalyticsEvent.MessageCentreDeleteMessageEvent -> firebaseWrapper.trackMessageCentreDeleteMessageEvent(event)
            is AnalyticsEvent.MessageCentreErrorOpeningPageEvent -> firebaseWrapper.trackMessageCentreErrorOpeningPageEvent(event)
            is AnalyticsEvent.MessageCentreOpenPageEvent -> firebaseWrapper.trackMessageCentreOpenPageEvent(event)
            is AnalyticsEvent.MessageCentreSelectMessageEvent -> firebaseWrapper.trackMessageCentreSelectMessageEvent(event)
            is AnalyticsEvent.MessageCentreSwipeMessageEvent -> firebaseWrapper.trackMessageCentreSwipeMessageEvent(event)
            is AnalyticsEvent.NonFatalEvent -> firebaseWrapper.trackNonFatal(event.throwable)
            is AnalyticsEvent.OpenAddresses -> firebaseWrapper.trackOpenAddresses(event)
            is AnalyticsEvent.OpenDeeplink -> firebaseWrapper.trackOpenDeeplink(event)
            is AnalyticsEvent.OpenEmailPreferences -> firebaseWrapper.trackOpenEmailPreferences(event)
            is AnalyticsEvent.OpenInAppMessage -> firebaseWrapper.trackOpenInAppMessage(event)
            is AnalyticsEvent.OpenLanguageChange -> firebaseWrapper.trackOpenLanguageChange(event)
            is AnalyticsEvent.OpenNotification -> firebaseWrapper.trackOpenNotification(event)
            is AnalyticsEvent.OpenSizeGuide -> firebaseWrapper.trackOpenSize(event)
            is AnalyticsEvent.OpenWishList -> firebaseWrapper.trackOpenWishList(event)
            is AnalyticsEvent.OptimizelyDecisionEvent -> firebaseWrapper.trackOptimizelyDecisionEvent(event)
            is AnalyticsEvent.ProductRecommendationsEvent -> firebaseWrapper.trackProductRecommendationsEvent(event)
            is AnalyticsEvent.Purchase -> firebaseWrapper.trackPurchase(event)
            is AnalyticsEvent.PushNotificationAcceptEvent -> firebaseWrapper.trackAcceptPushNotifications(event)
            is AnalyticsEvent.PushNotificationDeclineEvent -> firebaseWrapper.trackDeclinePushNotifications(event)
            is AnalyticsEvent.RejectInAppMessage -> firebaseWrapper.trackRejectInAppMessage(event)
            is AnalyticsEvent.RejectPromoCodeEvent -> firebaseWrapper.trackRejectPromoCodeEvent(event)
            is AnalyticsEvent.RemoveFavouriteDesignersEvent -> firebaseWrapper.trackRemoveFavouriteDesignersEvent(event)
            is AnalyticsEvent.RemoveFromCart -> firebaseWrapper.trackRemoveFromCart(event)
            is AnalyticsEvent.RemovePromoCodeEvent -> firebaseWrapper.trackRemovePromoCodeEvent(event)
            is AnalyticsEvent.ScreenView -> firebaseWrapper.trackScreenView(event)
            is AnalyticsEvent.Search -> firebaseWrapper.trackSearch(event)
            is AnalyticsEvent.SelectAccountOption -> firebaseWrapper.trackSelectAccountMenu(event)
            is AnalyticsEvent.SelectArticle -> firebaseWrapper.trackSelectArticle(event)
            is AnalyticsEvent.SelectCartIcon -> firebaseWrapper.trackSelectCartIcon(event)
            is AnalyticsEvent.SelectCookiePolicy -> firebaseWrapper.trackSelectCookiePolicy(event)
            is AnalyticsEvent.SelectDesigner -> firebaseWrapper.trackSelectDesigner(event)
            is AnalyticsEvent.SelectFilterMenu -> firebaseWrapper.trackSelectFilterMenu(event)
            is AnalyticsEvent.SelectFilterOption -> firebaseWrapper.trackSelectFilterOption(event)
            is AnalyticsEvent.SelectForgotPassword -> firebaseWrapper.trackSelectForgotPassword(event)
            is AnalyticsEvent.SelectGenderToggle -> firebaseWrapper.trackSelectGenderToggle(event)
            is AnalyticsEvent.SelectHomepageBannerEvent -> firebaseWrapper.trackSelectHomepageBannerEvent(event)
            is AnalyticsEvent.SelectItem -> firebaseWrapper.trackSelectItem(event)
            is AnalyticsEvent.SelectLoginOption -> firebaseWrapper.trackSelectLoginOption(event)
            is AnalyticsEvent.SelectLoyaltyDiscoverMore -> firebaseWrapper.trackSelectLoyaltyDiscoverMore(event)
            is AnalyticsEvent.SelectNavMenu -> firebaseWrapper.trackSelectNavMenu(event)
            is AnalyticsEvent.SelectNavigationOptionEvent -> firebaseWrapper.trackSelectNavigationOptionEvent(event)
            is AnalyticsEvent.SelectOnboardingFavouriteDesignersEvent -> firebaseWrapper.trackSelectOnboardingFavouriteDesignersEvent(event)
            is AnalyticsEvent.SelectPDPColour -> firebaseWrapper.trackSelectPDPColour(event)
            is AnalyticsEvent.SelectPromotionEvent -> firebaseWrapper.trackSelectPromotionEvent(event)
            is AnalyticsEvent.SelectSeeAllFavouriteDesignersCtaEvent -> firebaseWrapper.trackSelectSeeAllFavouriteDesignersCtaEvent(event)
            is AnalyticsEvent.SelectShippingLocation -> firebaseWrapper.trackSelectShippingLocation(event)
            is AnalyticsEvent.SelectShopWhatsNewButton -> firebaseWrapper.trackSelectShopWhatsNewButton(event)
            is AnalyticsEvent.SelectSize -> firebaseWrapper.trackSelectSize(event)
            is AnalyticsEvent.SelectYourFavouriteDesignersCtaEvent -> firebaseWrapper.trackSelectYourFavouriteDesignersCtaEvent(event)
            is AnalyticsEvent.ShareEvent -> firebaseWrapper.trackShareEvent(event)
            is AnalyticsEvent.ShippingLocationChanged -> firebaseWrapper.trackShippingLocationChanged(event)
            is AnalyticsEvent.ShopYourFavouriteDesignersCtaEvent -> firebaseWrapper.trackShopYourFavouriteDesignersCtaEvent(event)
            is AnalyticsEvent.SignUp -> firebaseWrapper.trackSignUp(event)
            is AnalyticsEvent.StartSearch -> firebaseWrapper.trackStartSearch(event)
            is AnalyticsEvent.SubmitFilters -> firebaseWrapper.trackSubmitFilters(event)
            is AnalyticsEvent.SubmitPromoCodeEvent -> firebaseWrapper.trackSubmitPromoCodeEvent(event)
            is AnalyticsEvent.UpdateCookieConsent -> firebaseWrapper.trackUpdateCookieConsent(event)
            is AnalyticsEvent.UpdateFilter -> firebaseWrapper.trackUpdateFilter(event)
            is AnalyticsEvent.UriEvent -> trackUriEvent(event)
            is AnalyticsEvent.ViewCart -> firebaseWrapper.trackViewCart(event)
            is AnalyticsEvent.ViewInAppMessage -> firebaseWrapper.trackViewInAppMessage(event)
            is AnalyticsEvent.ViewItem -> firebaseWrapper.trackViewItem(event)
            is AnalyticsEvent.ViewItemList -> firebaseWrapper.trackViewItemList(event)
            is AnalyticsEvent.ViewOnboardingFavouriteDesignersEvent -> firebaseWrapper.trackViewOnboardingFavouriteDesignersEvent(event)
            is AnalyticsEvent.ViewPDPImage -> firebaseWrapper.trackViewPDPImage(event)
            is AnalyticsEvent.ViewPromotionEvent -> firebaseWrapper.trackViewPromotionEvent(event)
            is AnalyticsEvent.WishListOpenPdp -> firebaseWrapper.trackWishListOpenPdp(event)
            is AnalyticsEvent.WishListOpenWishListDetails -> firebaseWrapper.trackOpenWishListDetails(event)
            // Read by no tracker of the tree (the wish list's alert and closet steps, the
            // abandoned-basket pushes and experiment events): nothing is sent.
            is AnalyticsEvent.AlertsAddToBag,
            is AnalyticsEvent.AlertsOpenPdp,
            is AnalyticsEvent.ClosetAddToBag,
            is AnalyticsEvent.ClosetOpenPdp,
            is AnalyticsEvent.ViewAlerts,
            is AnalyticsEvent.ViewCloset,
            is AnalyticsEvent.WishListAddToBag,
            is AnalyticsEvent.OpenAbbaNotification,
            is AnalyticsEvent.DismissAbbaNotification,
            is AnalyticsEvent.OptimizelyEvent -> Unit
        }
    }

    /** An event in the category/action/label form: a Google Analytics hit and a Firebase event. */
    fun trackEvent(name: String, category: String, action: String? = null, label: String? = null) {
        gtmAnalyticsWrapper.track(category, action.orEmpty(), label.orEmpty())
        firebaseWrapper.trackEvent(name, category, action, label)
    }

    /**
     * A screen shown: a Google Analytics screen hit and a Firebase screen view of the activity
     * (with no activity, the screen view goes without a screen class).
     */
    fun trackScreen(activity: Activity?, screenName: String) {
        gtmAnalyticsWrapper.trackScreen(screenName)
        firebaseWrapper.trackScreenView(AnalyticsEvent.ScreenView(activity?.let { it::class.java.simpleName }, screenName))
    }

    /**
     * The value web pages of the shop get as their tracking parameter, so their hits join this
     * install's: the Google Analytics client id, empty while there is none.
     */
    fun getUriTrackingParamValue(): String = gtmAnalyticsWrapper.getClientId()

    /** The address the app was opened with, as a Google Analytics campaign hit. */
    fun trackUri(uri: Uri) {
        gtmAnalyticsWrapper.trackUri(uri.toString())
    }

    /**
     * A page for the tag manager's data layer: the "trackPage" event with the parts the parameters
     * hold, each under its own key.
     */
    fun trackPage(gtmTrackingParameters: GTMTrackingParameters?) {
        gtmTrackingParameters ?: return
        val bundle = Bundle().apply {
            putString(GTMDataLayer.FIELD_EVENT, TRACK_PAGE)
            gtmTrackingParameters.gtmPage?.also { putBundle(GTMDataLayer.FIELD_PAGE, it.getBundle()) }
            gtmTrackingParameters.gtmUser?.also { putBundle(GTMDataLayer.FIELD_USER, it.getBundle()) }
            gtmTrackingParameters.productString?.also { putString(GTMDataLayer.FIELD_PRODUCT_STRING, it) }
            gtmTrackingParameters.gtmTransaction?.also { putBundle(GTMDataLayer.FIELD_TRANSACTION, it.getBundle()) }
        }
        firebaseWrapper.trackEvent(null, TRACK_PAGE, bundle)
    }

    /**
     * A page as the screens give it: its GTM page block is built from the settings off the main
     * thread, with the signed-in user's block when asked for and the checkout's transaction and
     * products when one is given, then sent as trackPage above.
     */
    fun trackPage(parameters: com.dranelix.analytics.models.GTMTrackingParameters?) {
        parameters ?: return
        scope.launch {
            val builder = GTMTrackingParameters.Builder()
                .gtmPage(parameters.page?.let { gtmAnalyticsWrapper.getGTMPage(it) })
                .gtmEvent(parameters.gtmEvent)
            if (parameters.withGtmUser) builder.gtmUser(gtmAnalyticsWrapper.getGTMUser())
            parameters.checkout?.let {
                builder.gtmTransaction(gtmAnalyticsWrapper.getGTMTransaction(it))
                    .productString(gtmAnalyticsWrapper.buildGTMBagProductString(it))
            }
            trackPage(builder.build())
        }
    }

    /** A tag manager event: sent under its event name with its data layer block. */
    fun trackEvent(parameters: com.dranelix.analytics.models.GTMTrackingParameters?) {
        val event = parameters?.gtmEvent ?: return
        firebaseWrapper.trackEvent(null, event.event.orEmpty(), event.getBundle())
    }

    /** A function-call tag of the tag manager: its arguments go on as an event under the given name. */
    fun trackFunctionCall(name: String, arguments: Map<String, Any>?) {
        val bundle = Bundle().apply { arguments?.forEach { (key, value) -> putString(key, value.toString()) } }
        firebaseWrapper.trackEvent(null, name, bundle)
    }

    /** The GTM page block of a page, read from the current settings. */
    suspend fun getGTMPage(page: AnalyticsPage): GTMDataLayer.GTMPage = gtmAnalyticsWrapper.getGTMPage(page)

    fun trackCustomEvent(eventName: String, bundle: Bundle? = null) {
        firebaseWrapper.trackCustomEvent(AnalyticsEvent.CustomEvent(eventName, bundle))
    }

    /** A viewed piece of content (its type, name and id), as Firebase's view-item event. */
    fun trackContentView(contentType: String = "", contentName: String = "", contentId: String = "") {
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        parameters.putString(FirebaseAnalytics.Param.CONTENT, contentName)
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, contentId)
        firebaseWrapper.trackCustomEvent(AnalyticsEvent.CustomEvent(FirebaseAnalytics.Event.VIEW_ITEM, parameters))
    }

    /**
     * A page of content viewed: Firebase's view-item event with its category (a category's page,
     * or a product's sub-category or designer) and, for a product, its part number, currency and name.
     */
    @JvmOverloads
    fun trackViewContent(category: String?, partNumber: String? = null, currency: String? = null, productName: String? = null) {
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        partNumber?.also { parameters.putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        currency?.also { parameters.putString(FirebaseAnalytics.Param.CURRENCY, it) }
        productName?.also { parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        firebaseWrapper.trackEvent(null, FirebaseAnalytics.Event.VIEW_ITEM, parameters)
    }

    /**
     * The checkout started from the bag: Firebase's begin-checkout event with the bag's total and
     * currency, its item count and contents, the order id, the shopping country and the app's
     * version code.
     */
    fun trackStartCheckout(
        country: String?,
        orderId: String?,
        itemsCount: Int?,
        itemsPrice: BigDecimal,
        currency: String?,
        bagDetails: String?,
    ) {
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, itemsPrice.toDouble())
        parameters.putString(COUNTRY, country)
        parameters.putLong(VERSION_CODE, ApplicationUtils.getAppVersionCode())
        parameters.putString(ORDER_ID, orderId)
        itemsCount?.also { parameters.putLong(FirebaseAnalytics.Param.QUANTITY, it.toLong()) }
        parameters.putString(FirebaseAnalytics.Param.ITEMS, bagDetails)
        firebaseWrapper.trackEvent(null, FirebaseAnalytics.Event.BEGIN_CHECKOUT, parameters)
    }

    fun trackLog(message: String) {
        firebaseWrapper.trackLog(AnalyticsEvent.LogEvent(message))
    }

    fun trackNonFatal(throwable: Throwable) {
        firebaseWrapper.trackNonFatal(throwable)
    }

    fun trackLogIn(success: Boolean, country: String?, method: String) {
        firebaseWrapper.trackSuccessEvent(LOGIN, success, country.orEmpty(), ApplicationUtils.getAppVersionCode(), method)
    }

    fun trackSignUp(success: Boolean, country: String?, method: String) {
        firebaseWrapper.trackSuccessEvent(SIGN_UP, success, country.orEmpty(), ApplicationUtils.getAppVersionCode(), method)
    }

    /**
     * A product put in the bag from a page: Firebase's add-to-cart event with the product (see
     * trackProduct).
     */
    @JvmOverloads
    fun trackAddToCart(
        pid: String?,
        pageType: String,
        currencyCode: String?,
        price: BigDecimal,
        priceCurrencyCode: String?,
        category: String? = null,
        product: String? = null,
    ) = trackProduct(FirebaseAnalytics.Event.ADD_TO_CART, pid, pageType, currencyCode, price, priceCurrencyCode, category, product)

    /** A product added to the wish list from a page: Firebase's add-to-wishlist event (see trackProduct). */
    @JvmOverloads
    fun trackAddToWishList(
        pid: String?,
        pageType: String,
        currencyCode: String?,
        price: BigDecimal,
        priceCurrencyCode: String?,
        category: String? = null,
        product: String? = null,
    ) = trackProduct(FirebaseAnalytics.Event.ADD_TO_WISHLIST, pid, pageType, currencyCode, price, priceCurrencyCode, category, product)

    /**
     * A search run for a term (typed, or a suggestion picked): Firebase's search event with the term.
     */
    fun trackSearchEvent(searchTerm: String?) {
        firebaseWrapper.trackEvent(null, FirebaseAnalytics.Event.SEARCH, Bundle().apply { putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm) })
    }

    /**
     * An order placed, or failed to be placed: Firebase's purchase event with whether it
     * succeeded, the order's id and number, its item count, total, currency and part numbers, the
     * shopping country and the app's version code.
     */
    fun trackPurchase(
        success: Boolean,
        country: String?,
        orderId: String?,
        orderNumber: String?,
        orderQuantity: Int,
        amount: BigDecimal,
        currency: String?,
        orderItems: String?,
    ) {
        val parameters = Bundle()
        parameters.putBoolean(SUCCESS, success)
        parameters.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
        parameters.putString(ORDER_NUMBER, orderNumber)
        parameters.putLong(FirebaseAnalytics.Param.QUANTITY, orderQuantity.toLong())
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, amount.toDouble())
        parameters.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        parameters.putString(FirebaseAnalytics.Param.ITEMS, orderItems)
        parameters.putString(COUNTRY, country)
        parameters.putLong(VERSION_CODE, ApplicationUtils.getAppVersionCode())
        firebaseWrapper.trackEvent(null, FirebaseAnalytics.Event.PURCHASE, parameters)
    }

    /**
     * A product event: the product (id and, when given, its name and category), the page it came
     * from as origin, the price and its currency, the shopping country and the app's version code.
     */
    private fun trackProduct(
        eventName: String,
        pid: String?,
        pageType: String,
        country: String?,
        price: BigDecimal,
        priceCurrencyCode: String?,
        category: String?,
        product: String?,
    ) {
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, pid)
        product?.also { parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        category?.also { parameters.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it) }
        parameters.putString(FirebaseAnalytics.Param.ORIGIN, pageType)
        parameters.putString(FirebaseAnalytics.Param.CURRENCY, priceCurrencyCode)
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, price.toDouble())
        parameters.putString(COUNTRY, country)
        parameters.putLong(VERSION_CODE, ApplicationUtils.getAppVersionCode())
        firebaseWrapper.trackEvent(null, eventName, parameters)
    }

    /**
     * A migration tracking event: sent under its key with its values, as MigrationAnalytics.send
     * does, only while the migration tracking is on and when it has a key and values.
     */
    fun track(event: MigrationEvent) {
        if (!event.isEnabled || event.key.isEmpty() || event.values.isEmpty()) return
        val parameters = Bundle().apply { event.values.forEach { (key, value) -> putString(key, value) } }
        firebaseWrapper.trackEvent(null, event.key, parameters)
    }

    fun trackShare(method: String, itemId: String, contentType: String) {
        firebaseWrapper.trackShareEvent(AnalyticsEvent.ShareEvent(method, itemId, contentType))
    }

    /** The campaign parameters of the opened address (utm_source, gclid, ...) go with the event. */
    private fun trackUriEvent(event: AnalyticsEvent.UriEvent) {
        val parameters = Bundle()
        event.uri.queryParameterNames.forEach { name -> parameters.putString(name, event.uri.getQueryParameter(name)) }
        firebaseWrapper.trackUriEvent(event, parameters)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private companion object {
        const val TRACK_PAGE = "trackPage"
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
        const val COUNTRY = "Country"
        const val VERSION_CODE = "Version Code"
        const val ORDER_ID = "orderId"
        const val ORDER_NUMBER = "orderNumber"
        const val SUCCESS = "success"
    }
}

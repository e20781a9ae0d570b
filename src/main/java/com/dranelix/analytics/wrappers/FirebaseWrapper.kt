/*
 * Turns typed analytics events into Firebase Analytics events, and sends user properties and
 * Crashlytics messages. Each public track method reads its event's fields into a Bundle, usually
 * lowercasing or uppercasing the strings. Methods with products also call addProductItems to add
 * an items array, and every method then passes the event, an event name and the bundle to the
 * three-argument trackEvent. That trackEvent runs on an IO coroutine: it gets the default
 * parameters and the composed parameters from the metadata delegate, then sets the defaults and
 * logs the normalized name under a mutex. After that it runs the experimentation check and a
 * debug-only log. List names saved by the item-view methods fill in missing item list names in
 * later product bundles, and trackPurchase clears them once its own bundle is built.
 */
package com.dranelix.analytics.wrappers

import javax.inject.Inject
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranelix.analytics.logger.TrackerLogger
import com.dranelix.analytics.logger.TrackerTag
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.models.AnalyticsPromotionParams
import com.dranelix.analytics.optimizely.OptimizelyManagerActions
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentType
import com.dranelix.analytics.wrappers.delegate.IMetadataDelegate
import com.dranelix.analytics.wrappers.delegate.MetadataDelegate
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.L
import com.dranelix.core.Schedulers
import com.dranelix.common.extensions.bundleOfNonNull
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.models.AnalyticsItem
import com.dranelix.persistence.settings.AppInstallUIdAppSetting
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The class implements IMetadataDelegate by delegating to metadataDelegate, and it also overrides
 * both interface methods to forward to that same object, so trackEvent reaches the delegate either
 * way. The constructor takes only injected collaborators and holds no event state, apart from the
 * coroutine scope and the mutex.
 */
class FirebaseWrapper @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsHelper: AnalyticsHelper,
    private val logger: TrackerLogger,
    private val optimizelyManagerActions: OptimizelyManagerActions,
    private val metadataDelegate: MetadataDelegate,
    private val appInstallUIdAppSetting: AppInstallUIdAppSetting,
    private val brand: Brand,
    schedulers: Schedulers,
) : IMetadataDelegate by metadataDelegate {

    /**
     * Every event is logged inside a coroutine launched here on the IO scheduler, so the track
     * methods return before Firebase is called. Bundle building, list-name saving and list-name
     * clearing still happen synchronously on the caller's thread.
     */
    private val coroutineScope = CoroutineScope(schedulers.io)

    /**
     * Keeps setting the shared default parameters and logging the event together per event.
     */
    private val defaultParamsMutex = Mutex()

    /**
     * Fills the given bundle in place and returns that same bundle; every caller here ignores the
     * return value. An empty list still writes the ITEMS key, with an empty array. Any ITEMS value
     * already in the bundle is replaced.
     */
    private fun addProductItems(
        bundle: Bundle,
        list: List<AnalyticsItem>,
    ): Bundle {
        // One bundle per item, in the list's order, so INDEX and the array position both follow
        // the caller's list.
        val bundles = ArrayList<Bundle>()
        list.forEach {
            // An explicit list name on the item wins; otherwise the name saved for this product id
            // by trackViewItem or trackViewItemList is used. For example, item "p1" with no list
            // name, earlier viewed in list "sale", gets item_list_name "sale". That holds until
            // trackPurchase clears the saved names.
            val listName = it.itemListName ?: analyticsHelper.getListNameForProduct(it.id)

            // The best and retail prices are sent only when brand.isTon is true; for other brands
            // both stay null.
            val bestPrice = if (brand.isTon) it.bestPrice?.toDouble() else null
            val retailPrice = if (brand.isTon) it.retailPrice?.toDouble() else null
            // Discount is passed as null unless hasDiscount() is true, even when a discount value
            // is present.
            val discount = if (it.hasDiscount()) it.discount?.toDouble() else null

            // Most text values are lowercased, while currency, sizes and gender are uppercased and
            // the designer is passed as-is. For example, id "AB12" becomes "ab12" and currency
            // "gbp" becomes "GBP". Numeric prices are converted to Double before they go in.
            val productBundle = bundleOfNonNull(
                FirebaseAnalytics.Param.ITEM_ID to it.id.lowercase(),
                FirebaseAnalytics.Param.ITEM_NAME to it.name?.lowercase(),
                FirebaseAnalytics.Param.ITEM_CATEGORY to it.category?.lowercase(),
                FirebaseAnalytics.Param.ITEM_CATEGORY2 to it.category2?.lowercase(),
                FirebaseAnalytics.Param.ITEM_CATEGORY3 to it.category3?.lowercase(),
                "item_variant" to it.colourVariant?.lowercase(),
                FirebaseAnalytics.Param.ITEM_BRAND to it.designer,
                FirebaseAnalytics.Param.PRICE to it.price?.toDouble(),
                "item_best_price" to bestPrice,
                "item_RR_price" to retailPrice,
                "discount" to discount,
                FirebaseAnalytics.Param.CURRENCY to it.currency?.uppercase(),
                FirebaseAnalytics.Param.QUANTITY to it.quantity,
                FirebaseAnalytics.Param.INDEX to it.position,
                "item_size_local" to it.size?.uppercase(),
                "item_size_intl" to it.sizeIntl?.uppercase(),
                "item_promotion_description" to it.promotionDescription?.lowercase(),
                "item_season" to it.season?.lowercase(),
                "item_department" to it.department?.lowercase(),
                "item_stock_status" to it.stockStatus?.lowercase(),
                "item_sale_status" to it.saleStatus?.lowercase(),
                "item_gender" to it.gender?.uppercase(),
                "item_list_name" to listName?.lowercase(),
            )

            bundles += productBundle
        }

        // putParcelableArrayList needs an ArrayList of Parcelable, and Bundle is one, so the
        // collected bundles are copied into a fresh ArrayList under the ITEMS key.
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            ArrayList<Bundle>(bundles)
        )
        return bundle
    }

    /**
     * trackEvent applies this only to the name it logs; tryLogEvent still prints the raw name.
     * Names already in snake_case pass through unchanged, and anything longer than
     * EVENT_NAME_MAX_LEN is cut. For example, a 45-character name keeps its first 40 characters.
     */
    private fun normalizeEventName(tag: String): String {
        // "Finance - Error" --> "Finance_Error"
        // 1. replace hyphens with spaces
        // 2. collapse runs of whitespace into a single space
        // 3. replace spaces with underscores
        // 4. cut to the maximum event name length

        return tag.replace("-", " ")
            .replace(Regex("\\s+"), " ")
            .replace(" ", "_")
            .take(EVENT_NAME_MAX_LEN)
    }

    /**
     * A null event does nothing. That happens for the string-based trackEvent overload,
     * trackSuccessEvent and trackSelectAccountMenu. Otherwise the key is the event class's simple
     * name, such as "Login" for AnalyticsEvent.Login. A ScreenView with screenName "home" yields
     * "ScreenView_home", so the check can tell screens apart.
     */
    private fun tryCheckIfEventNeedsExperimentationActivation(event: AnalyticsEvent?) {
        event?.let {
            var eventName = it::class.java.simpleName

            if (it is AnalyticsEvent.ScreenView) {
                eventName = "${eventName}_${it.screenName}"
            }

            optimizelyManagerActions.checkIfEventNeedsExperimentActivation(eventName)
        }
    }

    /**
     * Runs only when ApplicationUtils.isDebug is true. It writes the raw, un-normalized event name
     * to both the tracker logger and L. Only the L line includes the default-parameter metadata.
     */
    private fun tryLogEvent(
        eventName: String,
        metadata: Bundle?,
        params: Bundle?,
    ) {
        if (ApplicationUtils.isDebug) {
            logger.log(TrackerTag.FIREBASE, "Event: $eventName\n$params")
            L.d("FIREBASE", "Event: $eventName\nMetadata: $metadata\nParams: $params")
        }
    }

    /**
     * Takes a fresh snapshot of user state each time it is called. The consent list, the
     * notification setting and the helper's values are read once here, so a property only changes
     * on the next call. String.lowercase() without a locale is already locale-independent in
     * Kotlin, so geo_region and user_country_iso_code end up with the same value.
     */
    fun setUserProperties() {
        val listOfAcceptedConsentIds =
            TrackingConsentsFactory.getListAcceptedConsentIds(ApplicationUtils.appContext)

        // The user id comes from the helper's userParentCustomerURN and is passed unchanged.
        firebaseAnalytics.setUserId(analyticsHelper.userParentCustomerURN)
        val profileId = analyticsHelper.profileId?.lowercase()
        firebaseAnalytics.setUserProperty("profile_id", profileId)
        firebaseAnalytics.setUserProperty("class", analyticsHelper.customerClass)
        firebaseAnalytics.setUserProperty("tracking_version", analyticsHelper.trackingVersion.lowercase())
        // The boolean is turned into a string template and then lowercased, giving "true" or
        // "false".
        firebaseAnalytics.setUserProperty("is_vip", "${analyticsHelper.isEip}".lowercase())
        firebaseAnalytics.setUserProperty("geo_region", analyticsHelper.geoRegion?.lowercase())
        firebaseAnalytics.setUserProperty("gender", analyticsHelper.gender.lowercase())
        firebaseAnalytics.setUserProperty("adjust_client_id", appInstallUIdAppSetting.get())
        firebaseAnalytics.setUserProperty("user_category", analyticsHelper.customerCategory)
        firebaseAnalytics.setUserProperty("user_segment", analyticsHelper.customerSegmentName)
        // Each consent property is "true" only when the accepted-id list contains that consent
        // type's id; otherwise it is "false". For example, a list holding only the ANALYTICAL id
        // gives user_consent_analytics "true" and the other two "false".
        firebaseAnalytics.setUserProperty(
            "user_consent_advertising",
            "${listOfAcceptedConsentIds.contains(TrackingConsentType.PROFILING.id)}"
        )
        firebaseAnalytics.setUserProperty(
            "user_consent_analytics",
            "${listOfAcceptedConsentIds.contains(TrackingConsentType.ANALYTICAL.id)}"
        )
        firebaseAnalytics.setUserProperty(
            "user_consent_functional",
            "${listOfAcceptedConsentIds.contains(TrackingConsentType.FUNCTIONAL.id)}"
        )
        firebaseAnalytics.setUserProperty("user_country_iso_code", analyticsHelper.geoRegion?.lowercase(Locale.ROOT))
        firebaseAnalytics.setUserProperty("user_language_iso_code", analyticsHelper.language?.lowercase(Locale.ROOT))
        // Only true maps to "logged in"; the else branch covers every other value of isAuthed.
        firebaseAnalytics.setUserProperty(
            "user_login_status",
            when (analyticsHelper.isAuthed) {
                true -> "logged in"
                else -> "anonymous"
            }
        )
        firebaseAnalytics.setUserProperty(
            "user_returning_status",
            when (analyticsHelper.isReturning) {
                true -> "existing"
                else -> "new"
            }
        )
        // This reads whether the system allows this app's notifications at the time of the call,
        // not whether the user accepted a prompt.
        firebaseAnalytics.setUserProperty(
            "push_notification_status",
            when (NotificationManagerCompat.from(ApplicationUtils.appContext).areNotificationsEnabled()) {
                true -> "enabled"
                else -> "disabled"
            }
        )
        firebaseAnalytics.setUserProperty(
            "email_marketing_status",
            analyticsHelper.userReceiveEmailPreference.toString()
        )
    }

    /**
     * Passes the name and value straight to Firebase, with no case change, unlike the values set
     * in setUserProperties.
     */
    fun setUserProperty(
        name: String,
        value: String,
    ) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    /**
     * All four fields are lowercased before they go into the bundle; trackDeclinePushNotifications
     * builds the same four keys under a different event name.
     */
    fun trackAcceptPushNotifications(pushNotificationAcceptEvent: AnalyticsEvent.PushNotificationAcceptEvent) {
        val bundle = Bundle()
        bundle.putString("event_category", pushNotificationAcceptEvent.category.lowercase())
        bundle.putString("event_subcategory", pushNotificationAcceptEvent.subCategory.lowercase())
        bundle.putString("legacy_name", pushNotificationAcceptEvent.name.lowercase())
        bundle.putString("event_description", pushNotificationAcceptEvent.description.lowercase())

        trackEvent(pushNotificationAcceptEvent, "accept_push_notification", bundle)
    }

    fun trackAddFavouriteDesignersEvent(addFavouriteDesignersEvent: AnalyticsEvent.AddFavouriteDesignersEvent) {
        trackEvent(
            addFavouriteDesignersEvent,
            "add_favourite_designer",
            bundleOf("product_brand" to addFavouriteDesignersEvent.productBrand)
        )
    }

    /**
     * This method and the three below build the same shape: an items array, VALUE as a Double, and
     * lowercased currency and coupon. The payment type has underscores turned into spaces before
     * lowercasing, so "CREDIT_CARD" becomes "credit card".
     */
    fun trackAddPackagingGifting(addPackagingGifting: AnalyticsEvent.AddPackagingGifting) {
        val bundle = Bundle()
        addProductItems(bundle, addPackagingGifting.items)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, addPackagingGifting.value.toDouble())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, addPackagingGifting.currency.lowercase())
        bundle.putString(
            FirebaseAnalytics.Param.PAYMENT_TYPE,
            addPackagingGifting.paymentType.replace("_", " ").lowercase()
        )
        bundle.putString(FirebaseAnalytics.Param.COUPON, addPackagingGifting.coupon.lowercase())
        trackEvent(addPackagingGifting, "add_packaging_gifting", bundle)
    }

    /**
     * Same bundle shape as trackAddPackagingGifting; only the event passed in and the logged name
     * differ.
     */
    fun trackAddPaymentInfo(addPaymentInfo: AnalyticsEvent.AddPaymentInfo) {
        val bundle = Bundle()
        addProductItems(bundle, addPaymentInfo.items)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, addPaymentInfo.value.toDouble())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, addPaymentInfo.currency.lowercase())
        bundle.putString(
            FirebaseAnalytics.Param.PAYMENT_TYPE,
            addPaymentInfo.paymentType.replace("_", " ").lowercase()
        )
        bundle.putString(FirebaseAnalytics.Param.COUPON, addPaymentInfo.coupon.lowercase())
        trackEvent(addPaymentInfo, "add_payment_info", bundle)
    }

    /**
     * Same bundle shape as trackAddPackagingGifting, logged as add_shipping_address.
     */
    fun trackAddShippingAddress(addShippingAddress: AnalyticsEvent.AddShippingAddress) {
        val bundle = Bundle()
        addProductItems(bundle, addShippingAddress.items)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, addShippingAddress.value.toDouble())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, addShippingAddress.currency.lowercase())
        bundle.putString(
            FirebaseAnalytics.Param.PAYMENT_TYPE,
            addShippingAddress.paymentType.replace("_", " ").lowercase()
        )
        bundle.putString(FirebaseAnalytics.Param.COUPON, addShippingAddress.coupon.lowercase())
        trackEvent(addShippingAddress, "add_shipping_address", bundle)
    }

    /**
     * Same bundle shape as trackAddPackagingGifting, logged as add_shipping_info.
     */
    fun trackAddShippingInfo(addShippingInfo: AnalyticsEvent.AddShippingInfo) {
        val bundle = Bundle()
        addProductItems(bundle, addShippingInfo.items)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, addShippingInfo.value.toDouble())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, addShippingInfo.currency.lowercase())
        bundle.putString(
            FirebaseAnalytics.Param.PAYMENT_TYPE,
            addShippingInfo.paymentType.replace("_", " ").lowercase()
        )
        bundle.putString(FirebaseAnalytics.Param.COUPON, addShippingInfo.coupon.lowercase())
        trackEvent(addShippingInfo, "add_shipping_info", bundle)
    }

    /**
     * The top-level size, currency and value come only from the first item. With an empty list,
     * the size and currency keys are still written, holding null, and VALUE is left out. The
     * currency here is passed without a case change.
     */
    fun trackAddToCart(addToCart: AnalyticsEvent.AddToCart) {
        val bundle = Bundle()
        addProductItems(bundle, addToCart.items)
        val analyticsItem = addToCart.items.firstOrNull()
        bundle.putString("size_local", analyticsItem?.size?.uppercase())
        bundle.putString("size_intl", analyticsItem?.sizeIntl?.uppercase())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, analyticsItem?.currency)
        // VALUE is added only when the first item has a price; otherwise the key is absent.
        analyticsItem?.price?.let {
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it.toDouble())
        }
        trackEvent(addToCart, "add_to_cart", bundle)
    }

    /**
     * Same first-item rule as trackAddToCart, plus the event's cta_position.
     */
    fun trackAddToWishList(addToWishList: AnalyticsEvent.AddToWishList) {
        val bundle = Bundle()
        addProductItems(bundle, addToWishList.items)
        val analyticsItem = addToWishList.items.firstOrNull()
        bundle.putString("size_local", analyticsItem?.size?.uppercase())
        bundle.putString("size_intl", analyticsItem?.sizeIntl?.uppercase())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, analyticsItem?.currency)
        analyticsItem?.price?.let {
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it.toDouble())
        }
        bundle.putString("cta_position", addToWishList.ctaPosition)
        trackEvent(addToWishList, "add_to_wishlist", bundle)
    }

    /**
     * A null bundle is handed on to composeEventParams, so this event carries only what the
     * delegate adds.
     */
    fun trackAppInstall(appInstall: AnalyticsEvent.AppInstall) {
        trackEvent(appInstall, "app_install", null)
    }

    fun trackAppLoad(appLoad: AnalyticsEvent.AppLoad) {
        trackEvent(appLoad, "app_load", null)
    }

    /**
     * The legacy_name value is a fixed label, whatever the promo code is.
     */
    fun trackApplyPromoCodeEvent(applyPromoCodeEvent: AnalyticsEvent.ApplyPromoCodeEvent) {
        val bundle = Bundle()
        bundle.putString("promo_code", applyPromoCodeEvent.promoCode)
        bundle.putString("legacy_name", "add promo code")

        trackEvent(applyPromoCodeEvent, "apply_promo_code", bundle)
    }

    fun trackBeginSelectionOfFavouriteDesignersEvent(
        beginSelectionOfFavouriteDesignersEvent: AnalyticsEvent.BeginSelectionOfFavouriteDesignersEvent
    ) {
        val bundle = Bundle()
        bundle.putString("event_category", "interaction")
        bundle.putString("event_subcategory", "listing page")
        bundle.putString("legacy_name", "favourite designer - sign in")
        bundle.putString("event_description", "prompt message to sign in when user taps on your favourite designers")

        trackEvent(
            beginSelectionOfFavouriteDesignersEvent,
            "begin_selection_of_favourite_designers",
            bundle
        )
    }

    /**
     * The notification_message_centre flag is added only for the account menu. Other navigation
     * elements leave the key out rather than setting false.
     */
    fun trackBottomNavigation(bottomNavigationEvent: AnalyticsEvent.BottomNavigationEvent) {
        val bundle = Bundle()
        bundle.putString("event_category", "navigation")
        bundle.putString("event_subcategory", "menu_bar")
        bundle.putString("nav_element", bottomNavigationEvent.navElement)
        bundle.putString("bar_position", "bottom")

        if (bottomNavigationEvent.isAccountMenu) {
            bundle.putBoolean(
                "notification_message_centre",
                bottomNavigationEvent.hasNewMessageCentreMessages
            )
        }

        trackEvent(bottomNavigationEvent, "select_nav_bar", bundle)
    }

    /**
     * Events of this kind supply their own params object, and its toBundle() is logged as-is, with
     * no case change in this class.
     */
    fun trackChangeLanguage(changeLanguage: AnalyticsEvent.ChangeLanguage) {
        trackEvent(changeLanguage, "language_changed", changeLanguage.params.toBundle())
    }

    fun trackClearAllFilters(clearAllFilters: AnalyticsEvent.ClearAllFilters) {
        trackEvent(clearAllFilters, "clear_all_filters", clearAllFilters.params.toBundle())
    }

    fun trackClearSearch(clearSearch: AnalyticsEvent.ClearSearch) {
        trackEvent(clearSearch, "clear_search", null)
    }

    fun trackCloseCart(closeCart: AnalyticsEvent.CloseCart) {
        trackEvent(closeCart, "close_cart", null)
    }

    fun trackCloseFilters(closeFilters: AnalyticsEvent.CloseFilters) {
        trackEvent(closeFilters, "close_filter_menu", null)
    }

    fun trackCloseWishList(closeWishList: AnalyticsEvent.CloseWishList) {
        trackEvent(closeWishList, "close_wishlist", null)
    }

    fun trackCopyPromoCodeFromInAppMessage(copyPromoCodeFromInAppMessage: AnalyticsEvent.CopyPromoCodeFromInAppMessage) {
        trackEvent(
            copyPromoCodeFromInAppMessage,
            "copy_promocode_swrve_in_app_message",
            copyPromoCodeFromInAppMessage.params.toBundle()
        )
    }

    /**
     * error_message is added only when it is non-empty. The event name comes from the event itself
     * and is normalized when it is logged.
     */
    fun trackCountrySelectorEvent(countrySelectorEvent: AnalyticsEvent.CountrySelectorEvent) {
        val bundle = Bundle()
        if (countrySelectorEvent.errorMessage.isNotNullOrEmpty()) {
            bundle.putString("error_message", countrySelectorEvent.errorMessage)
        }

        trackEvent(countrySelectorEvent, countrySelectorEvent.name, bundle)
    }

    /**
     * The caller's bundle is copied into a new one with putAll, so the Bundle passed to Firebase
     * is not the caller's own Bundle. A null customEvent.bundle logs an empty bundle, and the
     * free-form name still goes through normalizeEventName.
     */
    fun trackCustomEvent(customEvent: AnalyticsEvent.CustomEvent) {
        val bundle = Bundle()
        customEvent.bundle?.let(bundle::putAll)

        trackEvent(customEvent, customEvent.eventName, bundle)
    }

    fun trackDeclinePushNotifications(pushNotificationDeclineEvent: AnalyticsEvent.PushNotificationDeclineEvent) {
        val bundle = Bundle()
        bundle.putString("event_category", pushNotificationDeclineEvent.category.lowercase())
        bundle.putString("event_subcategory", pushNotificationDeclineEvent.subCategory.lowercase())
        bundle.putString("legacy_name", pushNotificationDeclineEvent.name.lowercase())
        bundle.putString("event_description", pushNotificationDeclineEvent.description.lowercase())

        trackEvent(pushNotificationDeclineEvent, "reject_push_notification", bundle)
    }

    fun trackDismissOnboardingFavouriteDesignersEvent(
        dismissionOnboardingFavouriteDesignersEvent: AnalyticsEvent.DismissOnboardingFavouriteDesignersEvent
    ) {
        val bundle = Bundle()
        bundle.putString("event_category", "interaction")
        bundle.putString("event_subcategory", "listing page")
        bundle.putString("legacy_name", "favourite designer - onboarding")
        bundle.putString("event_description", "when user dismisses the favourite designer prompt message")

        trackEvent(
            dismissionOnboardingFavouriteDesignersEvent,
            "dismiss_onboarding_favourite_designers",
            bundle
        )
    }

    fun trackDismissSelectionOfFavouriteDesignersEvent(
        dismissSelectionOfFavouriteDesignersEvent: AnalyticsEvent.DismissSelectionOfFavouriteDesignersEvent
    ) {
        val bundle = Bundle()
        bundle.putString("event_category", "interaction")
        bundle.putString("event_subcategory", "listing page")
        bundle.putString("legacy_name", "favourite designer - sign in")
        bundle.putString("event_description", "user dismisses prompt message to sign in after tapping on your favourite designers")

        trackEvent(
            dismissSelectionOfFavouriteDesignersEvent,
            "dismiss_selection_of_favourite_designers",
            bundle
        )
    }

    fun trackErrorSystem(errorSystem: AnalyticsEvent.ErrorSystem) {
        trackEvent(errorSystem, "error_system", errorSystem.params.toBundle())
    }

    /**
     * An overload for plain string events: category is always set, while action and label are
     * added only when non-empty. The cast chooses the overload that takes an event. With a null
     * event, the delegate gets no event and the experimentation check is skipped.
     */
    fun trackEvent(
        name: String,
        category: String,
        action: String? = null,
        label: String? = null,
    ) {
        val bundle = bundleOf(KEY_CATEGORY to category)
        if (action.isNotNullOrEmpty()) bundle.putString(KEY_ACTION, action)
        if (label.isNotNullOrEmpty()) bundle.putString(KEY_LABEL, label)

        trackEvent(null as AnalyticsEvent?, name, bundle)
    }
    /**
     * Goes to Crashlytics' breadcrumb log, not to Analytics. It runs synchronously, with no
     * coroutine, default parameters or name normalization.
     */
    fun trackLog(logEvent: AnalyticsEvent.LogEvent) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(logEvent.message)
        logger.log(TrackerTag.FIREBASE, "Message: ${logEvent.message}")
    }

    fun trackLogin(login: AnalyticsEvent.Login) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, login.method)

        trackEvent(login, FirebaseAnalytics.Event.LOGIN, bundle)
    }

    fun trackLogout(logout: AnalyticsEvent.Logout) {
        trackEvent(logout, "logout", null)
    }

    /**
     * The message-centre methods from here down send the message name as a string and its id as an
     * Int, under different event names.
     */
    fun trackMessageCentreCancelSwipeMessageEvent(messageCentreCancelSwipeMessageEvent: AnalyticsEvent.MessageCentreCancelSwipeMessageEvent) {
        val bundle = Bundle()
        bundle.putString("notification_name", messageCentreCancelSwipeMessageEvent.messageName)
        bundle.putInt("notification_id", messageCentreCancelSwipeMessageEvent.messageId)

        trackEvent(messageCentreCancelSwipeMessageEvent, "cancel_swipe_notification_message", bundle)
    }

    fun trackMessageCentreDeleteMessageEvent(messageCentreDeleteMessageEvent: AnalyticsEvent.MessageCentreDeleteMessageEvent) {
        val bundle = Bundle()
        bundle.putString("notification_name", messageCentreDeleteMessageEvent.messageName)
        bundle.putInt("notification_id", messageCentreDeleteMessageEvent.messageId)

        trackEvent(messageCentreDeleteMessageEvent, "delete_notification_message", bundle)
    }

    fun trackMessageCentreErrorOpeningPageEvent(messageCentreErrorOpeningPageEvent: AnalyticsEvent.MessageCentreErrorOpeningPageEvent) {
        val bundle = Bundle()
        bundle.putString("error_message", messageCentreErrorOpeningPageEvent.errorMessage)

        trackEvent(
            messageCentreErrorOpeningPageEvent,
            "error_loading_notification_centre",
            bundle
        )
    }

    /**
     * number_of_message is an Int taken from the count of new messages.
     */
    fun trackMessageCentreOpenPageEvent(messageCentreOpenPageEvent: AnalyticsEvent.MessageCentreOpenPageEvent) {
        val bundle = Bundle()
        bundle.putInt("number_of_message", messageCentreOpenPageEvent.numberOfNewMessages)

        trackEvent(messageCentreOpenPageEvent, "open_notifications_message_centre", bundle)
    }

    fun trackMessageCentreSelectMessageEvent(messageCentreSelectMessageEvent: AnalyticsEvent.MessageCentreSelectMessageEvent) {
        val bundle = Bundle()
        bundle.putString("notification_name", messageCentreSelectMessageEvent.messageName)
        bundle.putInt("notification_id", messageCentreSelectMessageEvent.messageId)

        trackEvent(messageCentreSelectMessageEvent, "select_notification_message", bundle)
    }

    fun trackMessageCentreSwipeMessageEvent(messageCentreSwipeMessageEvent: AnalyticsEvent.MessageCentreSwipeMessageEvent) {
        val bundle = Bundle()
        bundle.putString("notification_name", messageCentreSwipeMessageEvent.messageName)
        bundle.putInt("notification_id", messageCentreSwipeMessageEvent.messageId)

        trackEvent(messageCentreSwipeMessageEvent, "swipe_notification_message", bundle)
    }

    /**
     * Records the throwable with Crashlytics as a non-fatal exception and logs its toString()
     * through the tracker logger. Nothing is sent to Analytics.
     */
    fun trackNonFatal(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        logger.log(TrackerTag.FIREBASE, "Non fatal: $throwable")
    }

    fun trackOpenAddresses(openAddresses: AnalyticsEvent.OpenAddresses) {
        trackEvent(openAddresses, "open_addresses", null)
    }

    /**
     * Campaign source, medium and name go under the short keys cs, cm and cn. Every field,
     * including the url and gclid, is lowercased before logging.
     */
    fun trackOpenDeeplink(openDeeplink: AnalyticsEvent.OpenDeeplink) {
        val bundle = Bundle()
        bundle.putString("cs", openDeeplink.source.lowercase())
        bundle.putString("cm", openDeeplink.medium.lowercase())
        bundle.putString("cn", openDeeplink.campaign.lowercase())
        bundle.putString("gclid", openDeeplink.gclid.lowercase())
        bundle.putString("url", openDeeplink.url.lowercase())

        trackEvent(openDeeplink, "app_open_deep_link", bundle)
    }

    fun trackOpenEmailPreferences(openEmailPreferences: AnalyticsEvent.OpenEmailPreferences) {
        trackEvent(openEmailPreferences, "open_email_preferences", null)
    }

    fun trackOpenInAppMessage(openInAppMessage: AnalyticsEvent.OpenInAppMessage) {
        trackEvent(openInAppMessage, "open_swrve_in_app_message", openInAppMessage.params.toBundle())
    }

    fun trackOpenLanguageChange(openLanguageChange: AnalyticsEvent.OpenLanguageChange) {
        trackEvent(openLanguageChange, "select_language", null)
    }

    fun trackOpenNotification(openNotification: AnalyticsEvent.OpenNotification) {
        val bundle = Bundle()
        bundle.putString("source", openNotification.source.lowercase())
        bundle.putString("medium", openNotification.medium.lowercase())
        bundle.putString("campaign", openNotification.campaign.lowercase())

        trackEvent(openNotification, "open_notification", bundle)
    }

    /**
     * The brand and the product name are lowercased, while the product id is passed as-is.
     */
    fun trackOpenSize(openSize: AnalyticsEvent.OpenSizeGuide) {
        trackEvent(
            openSize,
            "open_size_guide",
            bundleOf(
                "product_brand" to openSize.brand.lowercase(),
                "product_name" to openSize.productName.lowercase(),
                "product_id" to openSize.productId
            )
        )
    }

    fun trackOpenWishList(openWishList: AnalyticsEvent.OpenWishList) {
        trackEvent(openWishList, "open_wishlist", null)
    }

    fun trackOpenWishListDetails(wishListOpenWishListDetails: AnalyticsEvent.WishListOpenWishListDetails) {
        trackEvent(wishListOpenWishListDetails, "wish_list_item_details_open", null)
    }

    /**
     * With no variables, the variation key is sent alone. Otherwise each variable is appended as "
     * | key | value", in the map's iteration order. For example, variation "v1" with variables a=1
     * and b=x gives "v1 | a | 1 | b | x".
     */
    fun trackOptimizelyDecisionEvent(optimizelyDecisionEvent: AnalyticsEvent.OptimizelyDecisionEvent) {
        val variationAndVariablesKey = if (optimizelyDecisionEvent.variables.isEmpty()) {
            optimizelyDecisionEvent.variationKey
        } else {
            buildString {
                append(optimizelyDecisionEvent.variationKey)

                for ((key, value) in optimizelyDecisionEvent.variables) {
                    append(" | $key | $value")
                }
            }
        }

        val bundle = Bundle()
        bundle.putString("flag_key", optimizelyDecisionEvent.flagKey)
        bundle.putString("rule_key", optimizelyDecisionEvent.ruleKey)
        bundle.putString(
            "variation_and_variables_key",
            variationAndVariablesKey
        )

        trackEvent(
            optimizelyDecisionEvent,
            "optimizely",
            bundle
        )
    }

    /**
     * Unlike addProductItems, this method sends a single flat item, and the item id is not
     * lowercased. The event name comes from the event and is normalized when it is logged.
     */
    fun trackProductRecommendationsEvent(event: AnalyticsEvent.ProductRecommendationsEvent) {
        trackEvent(
            event,
            event.name,
            bundleOfNonNull(
                "cta_content" to event.content,
                FirebaseAnalytics.Param.ITEM_ID to event.item.id,
                FirebaseAnalytics.Param.ITEM_NAME to event.item.name?.lowercase(),
                FirebaseAnalytics.Param.ITEM_BRAND to event.item.designer,
                FirebaseAnalytics.Param.ITEM_CATEGORY to event.item.category?.lowercase(),
                FirebaseAnalytics.Param.PRICE to event.item.price?.toDouble(),
            )
        )
    }

    /**
     * Missing tax or shipping is sent as 0.0 rather than left out. The two optional flags are
     * added only when non-null.
     */
    fun trackPurchase(purchase: AnalyticsEvent.Purchase) {
        val bundle = Bundle()
        addProductItems(bundle, purchase.items)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, purchase.currency.lowercase())
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, purchase.value.toDouble())
        bundle.putString(FirebaseAnalytics.Param.COUPON, purchase.coupon?.lowercase())
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, purchase.transactionId)
        bundle.putDouble(FirebaseAnalytics.Param.TAX, purchase.tax?.toDouble() ?: 0.00)
        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, purchase.shipping?.toDouble() ?: 0.00)
        bundle.putString("shipping_method", purchase.shippingMethod?.lowercase())
        bundle.putBoolean("is_native", purchase.isNativeCheckout)
        bundle.putString("checkout_step", purchase.checkoutStep?.lowercase())
        bundle.putString("shipping_tier", purchase.shippingTier?.lowercase())
        bundle.putString("cart_id", purchase.cartId)
        bundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, purchase.paymentType?.lowercase())
        // A null preferredShipping or shippingSelection leaves its key out, so a false value can
        // be told apart from an unknown one.
        purchase.preferredShipping?.let { bundle.putBoolean("preferred_shipping", it) }
        purchase.shippingSelection?.let { bundle.putBoolean("shipping_selection", it) }
        trackEvent(purchase, FirebaseAnalytics.Event.PURCHASE, bundle)
        // The items array was built synchronously above with the saved list names already filled
        // in. Clearing them right after trackEvent returns cannot change this purchase, but later
        // product bundles no longer get those names.
        analyticsHelper.clearListNamesForProducts()
    }

    fun trackRejectInAppMessage(rejectInAppMessage: AnalyticsEvent.RejectInAppMessage) {
        trackEvent(rejectInAppMessage, "reject_swrve_in_app_message", rejectInAppMessage.params.toBundle())
    }

    fun trackRejectPromoCodeEvent(rejectPromoCodeEvent: AnalyticsEvent.RejectPromoCodeEvent) {
        val bundle = Bundle()
        bundle.putString("promo_code", rejectPromoCodeEvent.promoCode)
        bundle.putString("error_message", rejectPromoCodeEvent.errorMessage)

        trackEvent(rejectPromoCodeEvent, "reject_promo_code", bundle)
    }

    fun trackRemoveFavouriteDesignersEvent(removeFavouriteDesignersEvent: AnalyticsEvent.RemoveFavouriteDesignersEvent) {
        trackEvent(
            removeFavouriteDesignersEvent,
            "remove_favourite_designers",
            bundleOf(
                "event_category" to "interaction",
                "event_subcategory" to "listing page",
                "legacy_name" to "remove designer",
                "event_description" to "when user removes a favourite designer from the list",
                "item_brand" to removeFavouriteDesignersEvent.itemBrand
            )
        )
    }

    /**
     * The currency is uppercased here, like the item-level currency in addProductItems.
     */
    fun trackRemoveFromCart(removeFromCart: AnalyticsEvent.RemoveFromCart) {
        val bundle = Bundle()
        addProductItems(bundle, removeFromCart.items)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, removeFromCart.currency.uppercase())
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, removeFromCart.value.toDouble())
        bundle.putString("cta_position", removeFromCart.ctaPosition)

        trackEvent(removeFromCart, "remove_from_cart", bundle)
    }

    fun trackRemovePromoCodeEvent(removePromoCodeEvent: AnalyticsEvent.RemovePromoCodeEvent) {
        val bundle = Bundle()
        bundle.putString("promo_code", removePromoCodeEvent.promoCode)

        trackEvent(removePromoCodeEvent, "remove_promo_code", bundle)
    }

    /**
     * Screen name and class are added only when they are not null or blank, and both are
     * lowercased. A ScreenView also makes tryCheckIfEventNeedsExperimentationActivation add its
     * screen name to the key.
     */
    fun trackScreenView(screenView: AnalyticsEvent.ScreenView) {
        val bundle = Bundle()
        if (screenView.screenName.isNotNullOrBlank()) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenView.screenName.lowercase())
        }
        if (screenView.screenClass.isNotNullOrBlank()) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenView.screenClass.lowercase())
        }
        // The screen's own name, when the page is named apart from it (see ScreenView.pageScreenName).
        if (screenView.pageScreenName.isNotNullOrBlank()) {
            bundle.putString(KEY_PAGE_SCREEN_NAME, screenView.pageScreenName.lowercase())
        }

        trackEvent(screenView, FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Only a positive result count counts as successful. For example, 3 results gives
     * "successful_search", and 0 gives "unsuccessful_search".
     */
    fun trackSearch(search: AnalyticsEvent.Search) {
        val eventType = if (search.params.resultsNumber > 0) {
            "successful_search"
        } else {
            "unsuccessful_search"
        }

        trackEvent(search, eventType, search.params.toBundle())
    }

    /**
     * This passes null instead of selectAccountMenu. The delegate therefore gets no event, and no
     * experimentation check runs for this event.
     */
    fun trackSelectAccountMenu(selectAccountMenu: AnalyticsEvent.SelectAccountOption) {
        trackEvent(null, "select_account_menu", bundleOf("account_menu_option" to selectAccountMenu.accountMenuOption))
    }

    fun trackSelectArticle(selectArticle: AnalyticsEvent.SelectArticle) {
        trackEvent(
            selectArticle,
            "select_article",
            bundleOf(
                "article_id" to selectArticle.articleId,
                "article_name" to selectArticle.articleName.lowercase()
            )
        )
    }

    fun trackSelectCartIcon(selectCartIcon: AnalyticsEvent.SelectCartIcon) {
        trackEvent(selectCartIcon, "select_cart_icon", null)
    }

    fun trackSelectCookiePolicy(selectCookiePolicy: AnalyticsEvent.SelectCookiePolicy) {
        trackEvent(selectCookiePolicy, "open_cookie_policy", null)
    }

    fun trackSelectDesigner(selectDesigner: AnalyticsEvent.SelectDesigner) {
        trackEvent(selectDesigner, "select_designer", selectDesigner.params.toBundle())
    }

    fun trackSelectFilterMenu(selectFilterMenu: AnalyticsEvent.SelectFilterMenu) {
        trackEvent(selectFilterMenu, "select_filter_menu", null)
    }

    fun trackSelectFilterOption(selectFilterOption: AnalyticsEvent.SelectFilterOption) {
        trackEvent(selectFilterOption, "select_filter_option", selectFilterOption.params.toBundle())
    }

    fun trackSelectForgotPassword(selectForgotPassword: AnalyticsEvent.SelectForgotPassword) {
        trackEvent(selectForgotPassword, "select_forgot_password", null)
    }

    fun trackSelectGenderToggle(selectGenderToggle: AnalyticsEvent.SelectGenderToggle) {
        val bundle = Bundle()
        bundle.putString("gender", selectGenderToggle.gender.lowercase())

        trackEvent(selectGenderToggle, "select_gender_toggle", bundle)
    }

    fun trackSelectHomepageBannerEvent(selectHomepageBannerEvent: AnalyticsEvent.SelectHomepageBannerEvent) {
        val bundle = Bundle()
        bundle.putString("event_category", "interaction")
        bundle.putString("event_subcategory", "internal_promotion_click")
        bundle.putString("promotion_id", selectHomepageBannerEvent.promotionId)
        bundle.putString("promotion_name", selectHomepageBannerEvent.promotionName)
        bundle.putString("creative_name", selectHomepageBannerEvent.creativeName)
        bundle.putString("creative_slot", selectHomepageBannerEvent.creativeSlot)

        trackEvent(selectHomepageBannerEvent, "select_homepage_banner", bundle)
    }

    /**
     * A null item currency turns into an empty string before uppercasing, so CURRENCY is always
     * present. The single item goes through addProductItems, where its own list name or the saved
     * one applies.
     */
    fun trackSelectItem(selectItem: AnalyticsEvent.SelectItem) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_LIST_NAME to selectItem.itemListName,
            FirebaseAnalytics.Param.CURRENCY to (selectItem.item.currency ?: "").uppercase()
        )
        addProductItems(bundle, listOf(selectItem.item))

        trackEvent(selectItem, FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    fun trackSelectLoginOption(selectLoginOption: AnalyticsEvent.SelectLoginOption) {
        trackEvent(selectLoginOption, "select_login_option", null)
    }

    fun trackSelectLoyaltyDiscoverMore(selectLoyaltyDiscoverMore: AnalyticsEvent.SelectLoyaltyDiscoverMore) {
        trackEvent(selectLoyaltyDiscoverMore, "select_loyalty_discover_more", null)
    }

    fun trackSelectNavMenu(selectNavMenu: AnalyticsEvent.SelectNavMenu) {
        trackEvent(selectNavMenu, "select_nav_menu", selectNavMenu.params.toBundle())
    }

    fun trackSelectNavigationOptionEvent(selectNavigationOption: AnalyticsEvent.SelectNavigationOptionEvent) {
        val bundle = Bundle()
        bundle.putString("label", selectNavigationOption.label)

        trackEvent(selectNavigationOption, "hamburger_menu", bundle)
    }

    fun trackSelectOnboardingFavouriteDesignersEvent(
        selectOnboardingFavouriteDesignersEvent: AnalyticsEvent.SelectOnboardingFavouriteDesignersEvent
    ) {
        val bundle = Bundle()
        bundle.putString("event_category", "interaction")
        bundle.putString("event_subcategory", "listing page")
        bundle.putString("legacy_name", "favourite designer - sign in accept")
        bundle.putString("event_description", "when users selects the favourite designer prompt message")

        trackEvent(selectOnboardingFavouriteDesignersEvent, "select_onboarding_favourite_designers", bundle)
    }

    fun trackSelectPDPColour(selectPdpColour: AnalyticsEvent.SelectPDPColour) {
        trackEvent(selectPdpColour, "select_pdp_colour", selectPdpColour.params.toBundle())
    }

    /**
     * Uses putParcelableArray with a one-element array here, while trackViewPromotionEvent uses an
     * ArrayList for the same ITEMS key.
     */
    fun trackSelectPromotionEvent(selectPromotionEvent: AnalyticsEvent.SelectPromotionEvent) {
        val bundle = Bundle()
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf<Parcelable>(selectPromotionEvent.item.toBundle()))

        trackEvent(selectPromotionEvent, FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)
    }

    fun trackSelectSeeAllFavouriteDesignersCtaEvent(
        selectSeeAllFavouriteDesignersCtaEvent: AnalyticsEvent.SelectSeeAllFavouriteDesignersCtaEvent
    ) {
        val bundle = Bundle()
        bundle.putString("event_category", "interaction")
        bundle.putString("event_subcategory", "listing page")
        bundle.putString(
            "event_description",
            "when user tap on your favourite designers cta and hasn't select any yet"
        )

        trackEvent(
            selectSeeAllFavouriteDesignersCtaEvent,
            "select_see_all_favourite_designers_cta",
            bundle
        )
    }

    fun trackSelectShippingLocation(selectShippingLocation: AnalyticsEvent.SelectShippingLocation) {
        trackEvent(selectShippingLocation, "select_shipping_location", null)
    }

    fun trackSelectShopWhatsNewButton(selectShopWhatsNewButton: AnalyticsEvent.SelectShopWhatsNewButton) {
        trackEvent(selectShopWhatsNewButton, "select_shop_whats_new_button", selectShopWhatsNewButton.params.toBundle())
    }

    /**
     * The international size is uppercased and then replaced when blank. For example, "" or "  "
     * becomes "not available", while the local size is sent uppercased even when blank.
     */
    fun trackSelectSize(selectSize: AnalyticsEvent.SelectSize) {
        val sizeIntl = selectSize.sizeIntl.uppercase().ifBlank { "not available" }

        trackEvent(
            selectSize,
            "select_size",
            bundleOf(
                "product_brand" to selectSize.brand.lowercase(),
                "product_name" to selectSize.name.lowercase(),
                "product_id" to selectSize.id,
                "size_intl" to sizeIntl,
                "size_local" to selectSize.sizeLocal.uppercase()
            )
        )
    }

    fun trackSelectYourFavouriteDesignersCtaEvent(
        selectYourFavouriteDesignersCtaEvent: AnalyticsEvent.SelectYourFavouriteDesignersCtaEvent
    ) {
        val bundle = Bundle()
        bundle.putString("event_category", "interaction")
        bundle.putString("event_subcategory", "listing page")
        bundle.putString("event_description", "when user selects the cta on top to access the list")

        trackEvent(
            selectYourFavouriteDesignersCtaEvent,
            "select_your_favourite_designers_cta",
            bundle
        )
    }

    fun trackShareEvent(shareEvent: AnalyticsEvent.ShareEvent) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, shareEvent.method)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, shareEvent.itemId)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, shareEvent.contentType)

        trackEvent(shareEvent, "share", bundle)
    }

    fun trackShippingLocationChanged(shippingLocationChanged: AnalyticsEvent.ShippingLocationChanged) {
        trackEvent(shippingLocationChanged, "shipping_location_changed", shippingLocationChanged.params.toBundle())
    }

    fun trackShopYourFavouriteDesignersCtaEvent(
        shopYourFavouriteDesignersCtaEvent: AnalyticsEvent.ShopYourFavouriteDesignersCtaEvent
    ) {
        val bundle = Bundle()
        bundle.putString("event_category", "interaction")
        bundle.putString("event_subcategory", "listing page")
        bundle.putString(
            "event_description",
            "when user taps on bottom cta with intent to buy from list"
        )
        // The count of favourites is sent as a string value.
        bundle.putString(
            "number_of_favourite_designers",
            shopYourFavouriteDesignersCtaEvent.numberOfFavourites
        )

        trackEvent(shopYourFavouriteDesignersCtaEvent, "shop_your_favourite_designers_cta", bundle)
    }

    fun trackSignUp(signUp: AnalyticsEvent.SignUp) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, signUp.method)

        trackEvent(signUp, FirebaseAnalytics.Event.SIGN_UP, bundle)
    }

    fun trackStartCheckout(beginCheckout: AnalyticsEvent.BeginCheckout) {
        val bundle = Bundle()
        addProductItems(bundle, beginCheckout.items)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, beginCheckout.value.toDouble())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, beginCheckout.currency.lowercase())

        trackEvent(beginCheckout, FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    fun trackStartSearch(startSearch: AnalyticsEvent.StartSearch) {
        trackEvent(startSearch, "start_search", null)
    }

    fun trackSubmitFilters(submitFilters: AnalyticsEvent.SubmitFilters) {
        trackEvent(submitFilters, "submit_filters", submitFilters.params.toBundle())
    }

    fun trackSubmitPromoCodeEvent(submitPromoCodeEvent: AnalyticsEvent.SubmitPromoCodeEvent) {
        val bundle = Bundle()
        bundle.putString("promo_code", submitPromoCodeEvent.promoCode)

        trackEvent(submitPromoCodeEvent, "submit_promo_code", bundle)
    }

    /**
     * Only the event name goes through normalizeEventName. Parameter keys such as "Country" and
     * "Version Code" are sent exactly as written, with their capitals and the space. The event is
     * null, so no experimentation check runs.
     */
    fun trackSuccessEvent(
        eventName: String,
        success: Boolean,
        country: String,
        versionCode: Long,
        method: String,
    ) {
        trackEvent(
            null,
            eventName,
            bundleOf(
                "success" to success,
                "Country" to country,
                "Version Code" to versionCode,
                "method" to method
            )
        )
    }

    fun trackUpdateCookieConsent(event: AnalyticsEvent.UpdateCookieConsent) {
        trackEvent(
            event,
            "update_cookie_consent",
            bundleOf(
                "cookie_status1" to event.cookieProfilingStatus,
                "cookie_status2" to event.cookieAnalyticalStatus,
                "cookie_status3" to event.cookieFunctionalStatus,
                "cookie_status4" to event.cookieTechnicalStatus,
                "cookie_consent_status" to event.cookieConsentStatus
            )
        )
    }

    fun trackUpdateFilter(updateFilter: AnalyticsEvent.UpdateFilter) {
        trackEvent(updateFilter, "update_filters", updateFilter.params.toBundle())
    }

    /**
     * Copies additionalBundle into a new Bundle before logging, so the Bundle passed to Firebase
     * is not the caller's own.
     */
    fun trackUriEvent(
        uriEvent: AnalyticsEvent.UriEvent,
        additionalBundle: Bundle,
    ) {
        val bundle = Bundle()
        bundle.putAll(additionalBundle)

        trackEvent(uriEvent, "campaign_details", bundle)
    }

    /**
     * total_items is the item count sent as a string, such as "3", and the currency is uppercased.
     */
    fun trackViewCart(viewCart: AnalyticsEvent.ViewCart) {
        val bundle = Bundle()
        addProductItems(bundle, viewCart.items)
        bundle.putString("total_items", "${viewCart.items.size}")
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, viewCart.currency.uppercase())
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, viewCart.value.toDouble())

        trackEvent(viewCart, "view_cart", bundle)
    }

    fun trackViewInAppMessage(viewInAppMessage: AnalyticsEvent.ViewInAppMessage) {
        trackEvent(viewInAppMessage, "view_swrve_in_app_message", viewInAppMessage.params.toBundle())
    }

    /**
     * Each item is copied with the event's list name, replacing the item's own. So addProductItems
     * falls back to a saved name only when the event's itemListName is null. The currency comes
     * from analyticsHelper, not from the event.
     */
    fun trackViewItem(viewItem: AnalyticsEvent.ViewItem) {
        val bundle = Bundle()
        addProductItems(bundle, viewItem.items.map { item -> item.copy(itemListName = viewItem.itemListName) })
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, analyticsHelper.currency?.uppercase())
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, viewItem.value.toDouble())
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, viewItem.itemListName)

        // Saving happens only for a list name that is not null or blank. Later product events for
        // these ids, such as add to cart with no list name, then report this list until
        // trackPurchase clears the names.
        if (viewItem.itemListName.isNotNullOrBlank()) {
            // Every item's id is saved with the event's list name.
            viewItem.items.forEach { item ->
                analyticsHelper.saveListNameForProduct(item.id, viewItem.itemListName)
            }
        }

        trackEvent(viewItem, FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    /**
     * Same list-name handling as trackViewItem. results_number is the count of items in this
     * event, sent as a string, and VALUE is not set.
     */
    fun trackViewItemList(viewItemList: AnalyticsEvent.ViewItemList) {
        val bundle = Bundle()
        addProductItems(bundle, viewItemList.items.map { item -> item.copy(itemListName = viewItemList.itemListName) })
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, analyticsHelper.currency?.uppercase())
        bundle.putString("results_number", "${viewItemList.items.size}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, viewItemList.itemListName)

        // Saves the list name per product id only when the name is not null or blank; a later
        // event for the same id saves over it.
        if (viewItemList.itemListName.isNotNullOrBlank()) {
            viewItemList.items.forEach { item ->
                analyticsHelper.saveListNameForProduct(item.id, viewItemList.itemListName)
            }
        }

        trackEvent(viewItemList, FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    fun trackViewOnboardingFavouriteDesignersEvent(
        viewOnboardingFavouriteDesignersEvent: AnalyticsEvent.ViewOnboardingFavouriteDesignersEvent
    ) {
        val bundle = Bundle()
        bundle.putString("event_category", "interaction")
        bundle.putString("event_subcategory", "listing page")
        bundle.putString("legacy_name", "favourite designer - onboarding")
        bundle.putString("event_description", "when user views the favourite designer prompt message")

        trackEvent(viewOnboardingFavouriteDesignersEvent, "view_onboarding_favourite_designers", bundle)
    }

    fun trackViewPDPImage(viewPdpImageEvent: AnalyticsEvent.ViewPDPImage) {
        trackEvent(viewPdpImageEvent, "view_next_pdp_image", viewPdpImageEvent.params.toBundle())
    }

    /**
     * Each promotion becomes one bundle through AnalyticsPromotionParams.toBundle, kept in the
     * event's item order.
     */
    fun trackViewPromotionEvent(viewPromotionEvent: AnalyticsEvent.ViewPromotionEvent) {
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            ArrayList(viewPromotionEvent.items.map(AnalyticsPromotionParams::toBundle))
        )

        trackEvent(viewPromotionEvent, FirebaseAnalytics.Event.VIEW_PROMOTION, bundle)
    }

    fun trackWishListOpenPdp(wishListOpenPdp: AnalyticsEvent.WishListOpenPdp) {
        trackEvent(wishListOpenPdp, "wl_open_pdp", null)
    }

    /**
     * Forwards to the delegate unchanged; trackEvent calls it to turn the method's own bundle,
     * which may be null, into the one that is logged.
     */
    override fun composeEventParams(bundle: Bundle?): Bundle {
        return metadataDelegate.composeEventParams(bundle)
    }

    /**
     * Forwards to the delegate unchanged. It is suspending, so trackEvent calls it inside its
     * coroutine, before taking the mutex.
     */
    override suspend fun getDefaultEventParamsBundle(event: AnalyticsEvent?): Bundle {
        return metadataDelegate.getDefaultEventParamsBundle(event)
    }

    /**
     * Every track method ends up here. The method only launches a coroutine and returns. Building
     * the default and composed bundles, logging, the experimentation check and the debug log all
     * run later on the IO scope.
     */
    fun trackEvent(
        event: AnalyticsEvent?,
        eventName: String,
        bundle: Bundle?,
    ) {
        coroutineScope.launch {
            // Both bundles are built outside the lock, so a slow suspending lookup does not hold
            // up other events waiting to log.
            val defaultEventParamsBundle = getDefaultEventParamsBundle(event)
            val composedBundle = composeEventParams(bundle)
            // Setting the defaults and logging stay inside one lock. Otherwise another event's
            // defaults could be set in between and logged with this event.
            defaultParamsMutex.withLock {
                firebaseAnalytics.setDefaultEventParameters(defaultEventParamsBundle)
                firebaseAnalytics.logEvent(normalizeEventName(eventName), composedBundle)
            }
            // The experimentation check and the debug log run after the lock is released. They get
            // the original event and raw name, not the normalized one.
            tryCheckIfEventNeedsExperimentationActivation(event)
            tryLogEvent(eventName, defaultEventParamsBundle, composedBundle)
        }
    }

    companion object {
        /**
         * Upper bound for normalizeEventName's take(); longer names are silently cut to this many
         * characters.
         */
        private const val EVENT_NAME_MAX_LEN = 40

        /**
         * Keys used only by the string-based trackEvent overload: category is always set, and
         * action and label only when non-empty.
         */
        private const val KEY_CATEGORY = "category"
        private const val KEY_ACTION = "action"
        private const val KEY_LABEL = "label"
        /**
         * Bundle key for ScreenView.pageScreenName, lowercased by trackScreenView.
         */
        private const val KEY_PAGE_SCREEN_NAME = "page_screen_name"
    }
}

/*
 * Forwards GTM tracking parameters to Firebase Analytics. In debug builds, it also prints each
 * logged bundle under GTM_LOG_TAG and sends it as a fake analytics request. trackEvent logs the
 * event's own bundle under the event's name. trackPage builds a "trackPage" bundle from the page,
 * user, product string and transaction parts. Both return early when GTM analytics is off, the
 * parameters or app context are missing, or there is no connection. The request factory is
 * injected from NapApplication's component when the instance is built, so that component must
 * exist before getInstance() is first called.
 */
package com.dranelix.android.base.utils

import android.os.Bundle
import com.adobe.mobile.Visitor
import com.dranelix.analytics.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.core.L
import com.obrario.configuration.request.PerformAnalyticsFakeCallFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GTMAnalyticsHelper {
    /***
     * Constants
     */
    companion object {
        const val FILTER_STATE_ATTR_BACK = "back"
        const val FILTER_STATE_ATTR_DONE = "done"
        const val FILTER_STATE_OPEN = "open"
        const val FILTER_STATE_SUBMIT = "submit"
        const val FILTER_STATE_CLOSE = "close"
        const val EFFECT_PAGINATION = "pagination"
        const val EFFECT_UPDATE_VIEW = "udpate view"
        const val EFFECT_FLYOUT = "flyout"
        const val EFFECT_GO_TO_PRODUCT_PAGE = "go to product page"
        const val EVENT_LIST_PAGE = "list page - "
        const val EVENT_VIEW_PRODUCT = "view product - "
        const val EVENT_LIST_FILTER_BOX = " - filter box"
        const val EVENT_LIST_PAGE_PAGINATION = "list page - pagination - "
        const val EVENT_LIST_PAGE_SORT = "list page - sort"
        const val PRIMARY_CATEGORY_ECOMMERCE = "ecommerce"
        const val SUB_CATEGORY_LIST_PAGE = "list page"
        const val PRIMARY_CATEGORY_LIST_PAGE = "list page"
        const val SORT_PRICE_ASC = "price asc"
        const val SORT_PRICE_DESC = "price desc"
        const val SORT_DISCOUNT_DESC = "discount desc"
        const val ADOBE_VISITOR_ID = "adobeVisitorId"

        const val GTM_LOG_TAG = "GTM Analytics"
        private var instance: GTMAnalyticsHelper? = null

        /***
         * Gets the instance of this class
         * @return A GTMAnalyticsHelper instance
         */
        @JvmStatic
        fun getInstance(): GTMAnalyticsHelper {
            instance?.let {
                return instance as GTMAnalyticsHelper
            }
            instance = GTMAnalyticsHelper()
            return instance!!
        }
    }

    /**
     * Factory for performAnalyticsFakeCall
     */
    @Inject
    lateinit var performAnalyticsFakeCallFactory: PerformAnalyticsFakeCallFactory

    init {
        // This fills performAnalyticsFakeCallFactory. Reading that lateinit field before injection
        // would throw.
        NapApplication.getComponent().inject(this)
    }

    /**
     * Sends a fake analytics call for the event
     * @param eventName The name of the event
     */
    fun performAnalyticsFakeCall(eventName: String, bundle: Bundle?) {
        if (ApplicationUtils.enableAnalyticsFakeCall() && ApplicationUtils.isConnected()) {
            // Any throwable from the visitor lookup or the request is caught and dropped, so a
            // failed fake call never reaches the caller.
            try {
                // This writes the visitor id into the caller's bundle. A null bundle skips this
                // step, and the request then receives the text "null".
                bundle?.putString(ADOBE_VISITOR_ID, Visitor.getMarketingCloudId())
                performAnalyticsFakeCallFactory.createRequest(eventName, bundle.toString()).execute()
            } catch (throwable: Throwable) {

            }
        }
    }

    fun trackEvent(gtmTrackingParameters: GTMTrackingParameters?) {
        if (!ApplicationUtils.enableGtmAnalytics()) {
            return
        }

        if (gtmTrackingParameters == null || ApplicationResourceUtils.appContext == null || !ApplicationUtils.isConnected()) {
            return
        }

        // When gtmEvent is null, data is null and the event is logged under the name "".
        val data = gtmTrackingParameters.gtmEvent?.getBundle()
        val firebaseAnalytics = AnalyticsNewUtils.getFirebaseAnalyticsInstance(ApplicationResourceUtils.appContext!!)
        firebaseAnalytics.logEvent(gtmTrackingParameters.gtmEvent?.event ?: "", data)

        if (ApplicationUtils.isDebug()) {
            // The coroutine runs after trackEvent has returned. It then adds the visitor id to the
            // same bundle object that was already passed to Firebase.
            GlobalScope.launch(Dispatchers.Main) {
                L.d(GTM_LOG_TAG, data.toString())
                performAnalyticsFakeCall(gtmTrackingParameters.gtmEvent?.event ?: "", data)
            }
        }
    }

    fun trackPage(gtmTrackingParameters: GTMTrackingParameters?) {

        if (!ApplicationUtils.enableGtmAnalytics()) {
            return
        }

        if (gtmTrackingParameters == null || ApplicationResourceUtils.appContext == null || !ApplicationUtils.isConnected()) {
            return
        }

        // Each part is added only when it is non-null; page, user and transaction go in as nested
        // bundles under their own keys.
        val bundle = Bundle().apply {
            putString("event", "trackPage")
            gtmTrackingParameters.gtmPage?.also { putBundle("page", it.getBundle()) }
            gtmTrackingParameters.gtmUser?.also { putBundle("user", it.getBundle()) }
            gtmTrackingParameters.productString?.also { putString("productString", it) }
            gtmTrackingParameters.gtmTransaction?.also { putBundle("transaction", it.getBundle()) }
        }

        val firebaseAnalytics = AnalyticsNewUtils.getFirebaseAnalyticsInstance(ApplicationResourceUtils.appContext!!)
        firebaseAnalytics.logEvent("trackPage", bundle)

        if (ApplicationUtils.isDebug()) {
            // Same debug path as trackEvent: the bundle is printed and sent as a fake call named
            // "trackPage".
            GlobalScope.launch(Dispatchers.Main) {
                L.d(GTM_LOG_TAG, bundle.toString())
                performAnalyticsFakeCall("trackPage", bundle)
            }
        }
    }
}

/*
 * Sends e-commerce events to the Adjust SDK and writes a matching debug log line for each. A
 * tracking method builds an AdjustEvent from an event id defined in AdjustUtilsKt.kt, adds string
 * partner parameters under the fb_ keys, calls Adjust.trackEvent, and then logs the values under
 * an EVENT_NAME_ constant. The list-view method reuses the viewed-content method instead of
 * building its own event. Callers get the shared object through getInstance().
 */
package com.dranelix.android.base.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.dranelix.core.L

class AdjustUtils {
    fun trackAdjustAddedToCartEvent(contentId: String, contentType: String, currency: String, value: Double, description: String) {
        val event = AdjustEvent(EVENT_ID_ADDED_TO_CART)
        event.addPartnerParameter(EVENT_PARAM_CONTENT_ID, contentId)
        event.addPartnerParameter(EVENT_PARAM_CONTENT_TYPE, contentType)
        event.addPartnerParameter(EVENT_PARAM_CURRENCY, currency)
        event.addPartnerParameter(EVENT_PARAM_DESCRIPTION, description)
        Adjust.trackEvent(event)
        L.d(this, "$EVENT_NAME_ADDED_TO_CART - content_id: $contentId " +
                "content_type: $contentType currency: $currency description: $description")
    }

    fun trackAdjustAddedToWishListEvent(contentId: String, contentType: String, currency: String, value: Double, description: String) {
        val event = AdjustEvent(EVENT_ID_ADDED_TO_WISH_LIST)
        event.addPartnerParameter(EVENT_PARAM_CONTENT_ID, contentId)
        event.addPartnerParameter(EVENT_PARAM_CONTENT_TYPE, contentType)
        event.addPartnerParameter(EVENT_PARAM_CURRENCY, currency)
        event.addPartnerParameter(EVENT_PARAM_DESCRIPTION, description)
        Adjust.trackEvent(event)
        L.d(this, "$EVENT_NAME_ADDED_TO_WISH_LIST - content_id: $contentId " +
                "content_type: $contentType currency: $currency description: $description")
    }

    fun trackAdjustInitiatedCheckoutEvent(num_items: Int, currency: String, value: Double, content: String) {
        val event = AdjustEvent(EVENT_ID_INITIATED_CHECKOUT)
        // Partner parameters take strings, so the count is converted; for example, 3 is sent as
        // "3".
        event.addPartnerParameter(EVENT_PARAM_NUM_ITEMS, num_items.toString())
        event.addPartnerParameter(EVENT_PARAM_CURRENCY, currency)
        // Checkout and purchase always send PRODUCT_GROUP as the content type; the content
        // argument goes under the content-id key.
        event.addPartnerParameter(EVENT_PARAM_CONTENT_TYPE, PRODUCT_GROUP)
        event.addPartnerParameter(EVENT_PARAM_CONTENT_ID, content)
        Adjust.trackEvent(event)
        L.d(this, "$EVENT_NAME_INITIATED_CHECKOUT - num_items: $num_items " +
                "currency: $currency content_type: $PRODUCT_GROUP content_id: $content")
    }

    fun trackAdjustPurchaseEvent(num_items: Int, currency: String, revenue: Double, content: String) {
        val event = AdjustEvent(EVENT_ID_PURCHASED)
        event.addPartnerParameter(EVENT_PARAM_NUM_ITEMS, num_items.toString())
        event.addPartnerParameter(EVENT_PARAM_CURRENCY, currency)
        event.addPartnerParameter(EVENT_PARAM_CONTENT_TYPE, PRODUCT_GROUP)
        event.addPartnerParameter(EVENT_PARAM_CONTENT_ID, content)
        // Of all these methods, only purchase sets revenue on the event, using the same currency
        // it sends as a parameter.
        event.setRevenue(revenue, currency)
        Adjust.trackEvent(event)
        L.d(this, "$EVENT_NAME_PURCHASED - num_items: $num_items " +
                "currency: $currency content_type: $PRODUCT_GROUP " +
                "content_id: $content revenue: $revenue")
    }

    fun trackAdjustSearchedEvent(searchString: String) {
        val event = AdjustEvent(EVENT_ID_SEARCHED)
        event.addPartnerParameter(EVENT_PARAM_SEARCH_STRING, searchString)
        Adjust.trackEvent(event)
        L.d(this, "$EVENT_NAME_SEARCHED - search_string: $searchString")
    }

    fun trackAdjustViewedContentEvent(contentType: String, content_id: String?, currency: String?, value: Double, description: String?) {
        val event = AdjustEvent(EVENT_ID_VIEWED_CONTENT)

        event.addPartnerParameter(EVENT_PARAM_CONTENT_TYPE, contentType)

        // Each optional parameter is added only when it is non-null, so a missing value leaves its
        // key off the event. The log line still prints "null" for it.
        content_id?.let {
            event.addPartnerParameter(EVENT_PARAM_CONTENT_ID, content_id)
        }

        currency?.let {
            event.addPartnerParameter(EVENT_PARAM_CURRENCY, currency)
        }

        description?.let {
            event.addPartnerParameter(EVENT_PARAM_DESCRIPTION, description)
        }

        Adjust.trackEvent(event)
        L.d(this, "$EVENT_NAME_VIEWED_CONTENT - content_id: $content_id " +
                "content_type: $contentType currency: $currency description: $description")
    }

    fun trackAdjustViewedListContentEvent(productGroupCode: String?) {
        // A null group code becomes an empty content type. For example,
        // trackAdjustViewedListContentEvent(null) sends the viewed-content event with content type
        // "" and no other parameters.
        val productsId = productGroupCode ?: ""
        trackAdjustViewedContentEvent(contentType = productsId,
                content_id = null,
                currency = null,
                value = 0.0,
                description = null)
    }

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to the unlocked first read in
         * other threads.
         */
        @Volatile
        private var instance: AdjustUtils? = null

        @JvmStatic
        fun getInstance(): AdjustUtils =
                instance
                        ?: synchronized(this) {
                            // The second check inside the lock stops two threads that both saw
                            // null from each creating an instance.
                            instance
                                    ?: AdjustUtils()
                                            .also { instance = it }
                        }
    }
}

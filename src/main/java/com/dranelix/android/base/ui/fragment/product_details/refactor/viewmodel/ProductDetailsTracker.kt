/*
 * Sends the product details screen's analytics through TrackerFacade, one AnalyticsEvent per user
 * action. The facade is the only state the class holds. Callers pass the page type, screen name
 * and page title on every call, and each method forwards them as given. trackSelectItem and
 * trackViewItem share listName to choose the list an item is reported under.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import javax.inject.Inject
import android.os.Bundle
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OpenProductDetailsSource
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.persistence.models.AnalyticsItem
import java.math.BigDecimal

/**
 * The analytics events of the product details screen, each sent with the screen's name, type and
 * title. Opening a product from recommendations lists it under the recommendation, otherwise
 * under where it was opened from.
 */
class ProductDetailsTracker @Inject constructor(private val trackerFacade: TrackerFacade) {

    fun trackAddToCart(item: AnalyticsItem, pageType: String, screenName: String, pageTitle: String) {
        // The event takes a list, so the single item is wrapped in a one-element list.
        trackerFacade.trackEvent(AnalyticsEvent.AddToCart(items = listOf(item), screenName = screenName, pageType = pageType, pageTitle = pageTitle))
    }

    fun trackAddToWishList(item: AnalyticsItem, pageType: String, screenName: String, pageTitle: String, position: String) {
        // The caller's position is sent as the event's ctaPosition.
        trackerFacade.trackEvent(AnalyticsEvent.AddToWishList(items = listOf(item), ctaPosition = position, screenName = screenName, pageType = pageType, pageTitle = pageTitle))
    }

    fun trackSelectSize(item: AnalyticsItem?, pageType: String, screenName: String, pageTitle: String) {
        // A null item sends no event at all.
        item ?: return
        trackerFacade.trackEvent(AnalyticsEvent.SelectSize(
                id = item.id,
                name = item.name.orEmpty(),
                brand = item.designer.orEmpty(),
                sizeLocal = item.size.orEmpty(),
                sizeIntl = item.sizeIntl.orEmpty(),
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle
        ))
    }

    fun trackCustomEvent(item: AnalyticsItem?, type: String, screenName: String, pageType: String, pageTitle: String, otherData: Bundle?) {
        // When the caller passes a bundle, that same bundle gets item_id added and is sent. With
        // no bundle and no item, an empty bundle is sent.
        val bundle = (otherData ?: Bundle()).apply { item?.let { putString(ITEM_ID, it.id) } }
        trackerFacade.trackEvent(AnalyticsEvent.CustomEvent(eventName = type, bundle = bundle, screenName = screenName, pageType = pageType, pageTitle = pageTitle))
    }

    fun trackRecommendationsEvent(type: String, contentType: String, item: AnalyticsItem, pageType: String, screenName: String, pageTitle: String) {
        trackerFacade.trackEvent(AnalyticsEvent.ProductRecommendationsEvent(name = type, content = contentType, item = item, screenName = screenName, pageType = pageType, pageTitle = pageTitle))
    }

    fun trackSelectItem(item: AnalyticsItem, pageType: String, screenName: String, pageTitle: String, recommendations: Recommendations?, source: OpenProductDetailsSource?) {
        // For example, a recommendation plus a source of any kind gives the recommendation's
        // string. A null recommendation with a source gives the source's name.
        trackerFacade.trackEvent(AnalyticsEvent.SelectItem(item = item, listName = listName(recommendations, source), screenName = screenName, pageType = pageType, pageTitle = pageTitle))
    }

    fun trackShare(item: AnalyticsItem?, partNumber: String, pageType: String, screenName: String, pageTitle: String) {
        // The event is keyed by the part number, with the content type fixed to "product".
        trackerFacade.trackEvent(AnalyticsEvent.ShareEvent(method = null, itemId = partNumber, contentType = CONTENT_TYPE_PRODUCT, screenName = screenName, pageType = pageType, pageTitle = pageTitle))
    }

    fun trackViewItem(item: AnalyticsItem, pageType: String, screenName: String, pageTitle: String, recommendations: Recommendations?, source: OpenProductDetailsSource?) {
        trackerFacade.trackEvent(AnalyticsEvent.ViewItem(
                item = listOf(item),
                currency = item.currency,
                value = item.price ?: BigDecimal.ZERO,
                listName = listName(recommendations, source),
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle
        ))
    }

    /**
     * Recommendations take precedence over the source. If both are null, the list name is null.
     */
    private fun listName(recommendations: Recommendations?, source: OpenProductDetailsSource?): String? =
            recommendations?.toString() ?: source?.name

    companion object {
        /**
         * Bundle key under which trackCustomEvent stores the item's id.
         */
        private const val ITEM_ID = "item_id"
        private const val CONTENT_TYPE_PRODUCT = "product"
    }
}

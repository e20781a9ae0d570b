package com.dranelix.analytics.models

import com.dranelix.analytics.GTMDataLayer
import com.obrario.sdk.bag.model.Checkout

/**
 * What a screen asks TrackerFacade to send to the tag manager: the page, whether the signed-in
 * user's block goes with it, an event, and the checkout whose transaction and products go with
 * it. TrackerFacade builds the data layer's blocks from these. Every part is optional.
 */
data class GTMTrackingParameters private constructor(
    val page: AnalyticsPage?,
    val withGtmUser: Boolean,
    val gtmEvent: GTMDataLayer.GTMEvent?,
    val checkout: Checkout?,
) {
    class Builder {
        private var page: AnalyticsPage? = null
        private var withGtmUser = false
        private var gtmEvent: GTMDataLayer.GTMEvent? = null
        private var checkout: Checkout? = null

        fun page(page: AnalyticsPage?) = apply { this.page = page }

        fun gtmUser(withGtmUser: Boolean) = apply { this.withGtmUser = withGtmUser }

        fun gtmEvent(gtmEvent: GTMDataLayer.GTMEvent?) = apply { this.gtmEvent = gtmEvent }

        fun checkout(checkout: Checkout?) = apply { this.checkout = checkout }

        fun build() = GTMTrackingParameters(page, withGtmUser, gtmEvent, checkout)
    }
}

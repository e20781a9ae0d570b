/*
 * Collects the optional data layer items and a product string into one immutable value through a
 * builder. Each setter stores its argument, null included, and returns the same Builder for
 * chaining; a later call for the same field replaces the earlier value.
 */
package com.dranelix.analytics

data class GTMTrackingParameters private constructor(
        val gtmEvent: GTMDataLayer.GTMEvent?,
        val gtmPage: GTMDataLayer.GTMPage?,
        val gtmUser: GTMDataLayer.GTMUser?,
        val productString: String?,
        val gtmTransaction: GTMDataLayer.GTMTransaction?
) {
    class Builder {

        private var gtmEvent: GTMDataLayer.GTMEvent? = null
        private var gtmPage: GTMDataLayer.GTMPage? = null
        private var gtmUser: GTMDataLayer.GTMUser? = null
        private var productString: String? = null
        private var gtmTransaction: GTMDataLayer.GTMTransaction? = null

        fun gtmEvent(gtmEvent: GTMDataLayer.GTMEvent?) = apply { this.gtmEvent = gtmEvent }

        fun gtmPage(gtmPage: GTMDataLayer.GTMPage?) = apply { this.gtmPage = gtmPage }

        fun gtmUser(gtmUser: GTMDataLayer.GTMUser?) = apply { this.gtmUser = gtmUser }

        fun productString(productString: String?) = apply { this.productString = productString }

        fun gtmTransaction(gtmTransaction: GTMDataLayer.GTMTransaction?) = apply { this.gtmTransaction = gtmTransaction }

        /**
         * Snapshots the current fields into a new instance; unset fields stay null, and the
         * builder can be changed and built again.
         */
        fun build() = GTMTrackingParameters(gtmEvent, gtmPage, gtmUser, productString, gtmTransaction)
    }
}

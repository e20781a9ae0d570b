/*
 * Holds the page-level attributes and writes those that are set into the data layer Bundle. The
 * merchandising slot can be given either as a SiteMerchandisingItem or as the page's raw string.
 * Both are kept, but getBundle() writes a single siteMerchandising key.
 */
package com.dranelix.analytics

import android.os.Bundle

/**
 * Attributes of the page for the GTM data layer: brand, region, currency and merchandising slot.
 */
data class PageAttributes private constructor(
    val businessName: String?,
    val region: String?,
    val currencyCode: String?,
    val siteMerchandising: SiteMerchandisingItem?,
    val siteMerchandisingText: String? = null
) : GTMDataLayer.GTMDataLayerItem {

    companion object {
        private const val BUSINESS_NAME = "businessName"
        private const val REGION = "region"
        private const val CURRENCY_CODE = "currencyCode"
        private const val SITE_MERCHANDISING = "siteMerchandising"
    }

    /** Only the parts that are set get a key. */
    override fun getBundle(): Bundle {
        // In the last step, if both merchandising forms are set, the item's toString() wins and
        // the raw text is dropped. With neither set, no siteMerchandising key appears.
        return Bundle().apply {
            businessName?.let { putString(BUSINESS_NAME, it) }
            region?.let { putString(REGION, it) }
            currencyCode?.let { putString(CURRENCY_CODE, it) }
            (siteMerchandising?.toString() ?: siteMerchandisingText)?.let { putString(SITE_MERCHANDISING, it) }
        }
    }

    class Builder {
        private var businessName: String? = null
        private var region: String? = null
        private var currencyCode: String? = null
        private var siteMerchandising: SiteMerchandisingItem? = null
        private var siteMerchandisingText: String? = null

        fun businessName(businessName: String?) = apply { this.businessName = businessName }
        fun region(region: String?) = apply { this.region = region }
        fun currencyCode(currencyCode: String?) = apply { this.currencyCode = currencyCode }
        /**
         * There are two siteMerchandising overloads, and both take nullable types, so a bare null
         * literal is ambiguous; pass a typed value to pick one.
         */
        fun siteMerchandising(siteMerchandising: SiteMerchandisingItem?) = apply { this.siteMerchandising = siteMerchandising }

        /** The merchandising string as the page gives it ("homepage-_-banner-_-..."). */
        fun siteMerchandising(siteMerchandising: String?) = apply { this.siteMerchandisingText = siteMerchandising }

        fun build() = PageAttributes(businessName, region, currencyCode, siteMerchandising, siteMerchandisingText)
    }
}

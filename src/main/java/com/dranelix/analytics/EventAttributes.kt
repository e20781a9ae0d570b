/*
 * Collects the optional attributes of one event and turns them into the Bundle that the GTM data
 * layer item interface asks for. Code outside the class fills a Builder, whose chained setters
 * each store one value, and then calls build(). getBundle() then writes each non-null value under
 * its key, nesting the UTM part as its own Bundle.
 */
package com.dranelix.analytics

import android.os.Bundle
import com.dranelix.analytics.models.ExternalCampaignUTM

/**
 * Attributes of an event for the GTM data layer.
 */
data class EventAttributes private constructor(
    val cta: String?,
    val message: String?,
    val externalCampaign: String?,
    val externalCampaignUTM: ExternalCampaignUTM?,
    val targetURL: String?,
    val siteMerchandising: SiteMerchandisingItem?
) : GTMDataLayer.GTMDataLayerItem {

    /**
     * Bundle keys, spelled the same as the properties they hold.
     */
    companion object {
        private const val CTA = "cta"
        private const val MESSAGE = "message"
        private const val EXTERNAL_CAMPAIGN = "externalCampaign"
        private const val EXTERNAL_CAMPAIGN_UTM = "externalCampaignUTM"
        private const val TARGET_URL = "targetURL"
        private const val SITE_MERCHANDISING = "siteMerchandising"
    }

    /** Only the parts that are set get a key. */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            cta?.let { putString(CTA, it) }
            message?.let { putString(MESSAGE, it) }
            externalCampaign?.let { putString(EXTERNAL_CAMPAIGN, it) }
            // The UTM parameters stay a nested Bundle under one key rather than being spread into
            // this one.
            externalCampaignUTM?.let { putBundle(EXTERNAL_CAMPAIGN_UTM, it.getBundle()) }
            targetURL?.let { putString(TARGET_URL, it) }
            // The merchandising item goes in as the text of its toString().
            siteMerchandising?.let { putString(SITE_MERCHANDISING, it.toString()) }
        }
    }

    /**
     * Setters accept null, which clears a value set before. build() can be called more than once,
     * and each call uses the values held at that moment.
     */
    class Builder {
        private var cta: String? = null
        private var message: String? = null
        private var externalCampaign: String? = null
        private var externalCampaignUTM: ExternalCampaignUTM? = null
        private var targetURL: String? = null
        private var siteMerchandising: SiteMerchandisingItem? = null

        fun cta(cta: String?) = apply { this.cta = cta }
        fun message(message: String?) = apply { this.message = message }
        fun externalCampaign(externalCampaign: String?) = apply { this.externalCampaign = externalCampaign }
        fun externalCampaignUTM(externalCampaignUTM: ExternalCampaignUTM?) = apply { this.externalCampaignUTM = externalCampaignUTM }
        fun targetURL(targetURL: String?) = apply { this.targetURL = targetURL }
        fun siteMerchandising(siteMerchandising: SiteMerchandisingItem?) = apply { this.siteMerchandising = siteMerchandising }

        fun build() = EventAttributes(cta, message, externalCampaign, externalCampaignUTM, targetURL, siteMerchandising)
    }
}

/*
 * Describes one merchandising placement as four optional strings that only the nested Builder can
 * create, because the constructor is private. getBundle copies only the non-null fields into a new
 * Bundle under fixed keys, so a missing value adds no key at all. toString joins all four fields
 * with a fixed divider and writes the word null for each missing one.
 */
package com.dranelix.analytics

import android.os.Bundle

data class SiteMerchandisingItem private constructor(
    val placement: String?,
    val position: String?,
    val campaignName: String?,
    val campaignStartDate: String?,
) : GTMDataLayer.GTMDataLayerItem {

    companion object {
        private const val DIVIDER = "-_-"
        private const val PLACEMENT = "placement"
        private const val POSITION = "position"
        private const val CAMPAIGN_NAME = "campaignName"
        private const val CAMPAIGN_START_DATE = "campaignStartDate"
    }

    /**
     * A new Bundle is built on each call, so changing one result never affects another.
     */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            placement?.let { putString(PLACEMENT, it) }
            position?.let { putString(POSITION, it) }
            campaignName?.let { putString(CAMPAIGN_NAME, it) }
            campaignStartDate?.let { putString(CAMPAIGN_START_DATE, it) }
        }
    }

    class Builder {
        private var placement: String? = null
        private var position: String? = null
        private var campaignName: String? = null
        private var campaignStartDate: String? = null

        fun placement(placement: String?) = apply { this.placement = placement }
        fun position(position: String?) = apply { this.position = position }
        fun campaignName(campaignName: String?) = apply { this.campaignName = campaignName }
        fun campaignStartDate(campaignStartDate: String?) = apply { this.campaignStartDate = campaignStartDate }
        fun build() = SiteMerchandisingItem(placement, position, campaignName, campaignStartDate)
    }

    /**
     * Replaces the data-class toString; for example, placement home, position 2, no campaign name
     * and start x give home-_-2-_-null-_-x, because StringBuilder.append writes a null as null.
     */
    override fun toString() = with(StringBuilder()) {
        append(placement)
        append(DIVIDER)
        append(position)
        append(DIVIDER)
        append(campaignName)
        append(DIVIDER)
        append(campaignStartDate)
    }.toString()
}

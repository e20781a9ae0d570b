/*
 * Holds six optional campaign values that the nested Builder collects through chained setters and
 * passes to the private constructor when build() is called. getBundle then turns the instance into
 * a data-layer item, writing each value under a short key.
 */
package com.dranelix.analytics.models

import android.os.Bundle
import com.dranelix.analytics.GTMDataLayer

/**
 * The utm_* parameters of the link that opened the app, for the GTM data layer.
 */
data class ExternalCampaignUTM private constructor(
    val source: String?,
    val medium: String?,
    val campaign: String?,
    val term: String?,
    val content: String?,
    val id: String?
) : GTMDataLayer.GTMDataLayerItem {

    /**
     * The keys have no utm_ prefix, so "utm_source" from the link is written as "source".
     */
    companion object {
        private const val SOURCE = "source"
        private const val MEDIUM = "medium"
        private const val CAMPAIGN = "campaign"
        private const val TERM = "term"
        private const val CONTENT = "content"
        private const val ID = "id"
    }

    /** Only the parts that are set get a key. */
    override fun getBundle(): Bundle {
        // A new Bundle is filled on each call, so an instance with all six values null yields an
        // empty bundle.
        return Bundle().apply {
            source?.let { putString(SOURCE, it) }
            medium?.let { putString(MEDIUM, it) }
            campaign?.let { putString(CAMPAIGN, it) }
            term?.let { putString(TERM, it) }
            content?.let { putString(CONTENT, it) }
            id?.let { putString(ID, it) }
        }
    }

    /**
     * Each setter accepts null and overwrites the earlier value, so a missing query parameter can
     * be passed straight in.
     */
    class Builder {
        private var source: String? = null
        private var medium: String? = null
        private var campaign: String? = null
        private var term: String? = null
        private var content: String? = null
        private var id: String? = null

        fun source(source: String?) = apply { this.source = source }
        fun medium(medium: String?) = apply { this.medium = medium }
        fun campaign(campaign: String?) = apply { this.campaign = campaign }
        fun term(term: String?) = apply { this.term = term }
        fun content(content: String?) = apply { this.content = content }
        fun id(id: String?) = apply { this.id = id }

        /**
         * Each call creates a new instance from the current values, and the builder can go on
         * being used afterwards.
         */
        fun build() = ExternalCampaignUTM(source, medium, campaign, term, content, id)
    }
}

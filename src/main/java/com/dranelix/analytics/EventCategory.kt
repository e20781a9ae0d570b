/*
 * Holds an event's primary category and sub category, and writes each one that is set, as a
 * string, into the data layer Bundle. Instances come from the Builder, as the constructor is
 * private.
 */
package com.dranelix.analytics

import android.os.Bundle

/**
 * The category of an event for the GTM data layer.
 */
data class EventCategory private constructor(
    val primaryCategory: String?,
    val subCategory: String?
) : GTMDataLayer.GTMDataLayerItem {

    companion object {
        private const val PRIMARY_CATEGORY = "primaryCategory"
        private const val SUB_CATEGORY = "subCategory"
    }

    /** Only the parts that are set get a key. */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            primaryCategory?.let { putString(PRIMARY_CATEGORY, it) }
            subCategory?.let { putString(SUB_CATEGORY, it) }
        }
    }

    /**
     * Each setter returns this builder for chaining. Passing null clears that part, so getBundle()
     * leaves out its key.
     */
    class Builder {
        private var primaryCategory: String? = null
        private var subCategory: String? = null

        fun primaryCategory(primaryCategory: String?) = apply { this.primaryCategory = primaryCategory }
        fun subCategory(subCategory: String?) = apply { this.subCategory = subCategory }

        fun build() = EventCategory(primaryCategory, subCategory)
    }
}

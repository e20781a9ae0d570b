/*
 * Describes where a page sits: its type, a primary category and up to four sub-category levels,
 * which getBundle() writes into the data layer Bundle. Values are set through the Builder, and
 * build() copies them into a new instance.
 */
package com.dranelix.analytics

import android.os.Bundle

/**
 * Where the page sits in the site, for the GTM data layer.
 */
data class PageCategory private constructor(
    val pageType: String?,
    val primaryCategory: String?,
    val subCategory1: String?,
    val subCategory2: String?,
    val subCategory3: String?,
    val subCategory4: String?
) : GTMDataLayer.GTMDataLayerItem {

    /**
     * Keys match the property names, so the data layer sees pageType, primaryCategory and
     * subCategory1 to subCategory4.
     */
    companion object {
        private const val PAGE_TYPE = "pageType"
        private const val PRIMARY_CATEGORY = "primaryCategory"
        private const val SUB_CATEGORY1 = "subCategory1"
        private const val SUB_CATEGORY2 = "subCategory2"
        private const val SUB_CATEGORY3 = "subCategory3"
        private const val SUB_CATEGORY4 = "subCategory4"
    }

    /** Only the parts that are set get a key. */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            pageType?.let { putString(PAGE_TYPE, it) }
            primaryCategory?.let { putString(PRIMARY_CATEGORY, it) }
            // The sub-category levels are independent, and nothing checks that they are filled in
            // order. Setting only subCategory3 yields a Bundle with just that key.
            subCategory1?.let { putString(SUB_CATEGORY1, it) }
            subCategory2?.let { putString(SUB_CATEGORY2, it) }
            subCategory3?.let { putString(SUB_CATEGORY3, it) }
            subCategory4?.let { putString(SUB_CATEGORY4, it) }
        }
    }

    /**
     * Setters chain and accept null, which removes a level set earlier. build() takes the values
     * as they are at the time of the call, so one builder can make several instances.
     */
    class Builder {
        private var pageType: String? = null
        private var primaryCategory: String? = null
        private var subCategory1: String? = null
        private var subCategory2: String? = null
        private var subCategory3: String? = null
        private var subCategory4: String? = null

        fun pageType(pageType: String?) = apply { this.pageType = pageType }
        fun primaryCategory(primaryCategory: String?) = apply { this.primaryCategory = primaryCategory }
        fun subCategory1(subCategory1: String?) = apply { this.subCategory1 = subCategory1 }
        fun subCategory2(subCategory2: String?) = apply { this.subCategory2 = subCategory2 }
        fun subCategory3(subCategory3: String?) = apply { this.subCategory3 = subCategory3 }
        fun subCategory4(subCategory4: String?) = apply { this.subCategory4 = subCategory4 }

        fun build() = PageCategory(pageType, primaryCategory, subCategory1, subCategory2, subCategory3, subCategory4)
    }
}

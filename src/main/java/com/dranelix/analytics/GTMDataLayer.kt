/*
 * Turns page, user, event and transaction descriptions into nested Android Bundles for a data
 * layer. Each data class implements GTMDataLayerItem, and its getBundle builds a new Bundle each
 * call, calling getBundle on its nested parts to form a tree of Bundles keyed by the companion
 * constants. Every constructor argument is nullable with a default, so callers pass only what they
 * have.
 */
package com.dranelix.analytics

import android.os.Bundle

class GTMDataLayer {
    companion object {
        const val FIELD_EVENT = "event"
        const val FIELD_TRANSACTION = "transaction"
        const val FIELD_PAGE = "page"
        const val FIELD_USER = "user"
        const val FIELD_PRODUCT_STRING = "productString"
    }

    /**
     * Shared contract that lets a caller ask any item below for its Bundle form without knowing
     * the concrete type.
     */
    interface GTMDataLayerItem {
        fun getBundle(): Bundle
    }

    data class GTMPage(
            val pageInfo: PageInfo? = null,
            val attributes: PageAttributes? = null,
            val category: PageCategory? =  null
    ) : GTMDataLayerItem {

        companion object {
            const val PAGE_INFO = "pageInfo"
            const val ATTRIBUTES = "attributes"
            const val CATEGORY = "category"
        }
        /**
         * Each part is added only when non-null, so GTMPage() yields an empty Bundle and a missing
         * part leaves its key absent.
         */
        override fun getBundle(): Bundle {
            val pageBundle = Bundle()

            pageInfo?.apply {
                pageBundle.putBundle(PAGE_INFO, this.getBundle())
            }

            attributes?.apply {
                pageBundle.putBundle(ATTRIBUTES, this.getBundle())
            }

            category?.apply {
                pageBundle.putBundle(CATEGORY, this.getBundle())
            }

            return pageBundle
        }
    }

    data class GTMUser(
            val profile: UserProfile? = null,
            val attributes: UserAttributes? = null
    ) : GTMDataLayerItem {

        companion object {
            const val PROFILE = "profile"
            const val ATTRIBUTES = "attributes"
        }
        /**
         * Same rule as GTMPage: a null profile or attributes leaves that key out entirely.
         */
        override fun getBundle(): Bundle {
            val userBundle = Bundle()

            profile?.apply {
                userBundle.putBundle(PROFILE, this.getBundle())
            }

            attributes?.apply {
                userBundle.putBundle(ATTRIBUTES, this.getBundle())
            }

            return userBundle
        }
    }

    data class GTMEvent(
        val event: String? = null,
        val eventName: String? = null,
        val effect: String? = null,
        val category: EventCategory? = null,
        val attributes: EventAttributes? = null,
        val productItem: Bundle? = null,
        val merchandisingString: String? = null,
        val page: Bundle? = null
    ) : GTMDataLayerItem {

        companion object {
            const val EVENT = "event"
            const val EVENT_NAME = "eventName"
            const val EFFECT = "effect"
            const val CATEGORY = "category"
            const val ATTRIBUTES = "attributes"
            const val ITEM = "item"
            const val MERCHANDISING_STRING = "merchandisingString"
            const val PAGE = "page"
        }

        /**
         * Two rules mix here: the string fields and page are always written, so a null still
         * appears as a key mapped to null, while category, attributes and productItem are skipped
         * when null.
         */
        override fun getBundle(): Bundle = Bundle().apply {
            putString(EVENT, event)
            putString(EVENT_NAME, eventName)
            putString(EFFECT, effect)

            category?.let {
                putBundle(CATEGORY, it.getBundle())
            }

            attributes?.let {
                putBundle(ATTRIBUTES, it.getBundle())
            }

            productItem?.let {
                // productItem is already a Bundle, so it goes in as given under the key item.
                putBundle(ITEM, it)
            }

            putString(MERCHANDISING_STRING, merchandisingString)
            putBundle(PAGE, page)
        }
    }

    data class GTMTransaction(
            val transactionId: String? = null,
            val transactionTotal: Bundle? = null,
            val transactionAttributes: Bundle? = null
    ) : GTMDataLayerItem {

        companion object {
            const val TRANSACTION_ID = "transactionID"
            const val TOTAL = "total"
            const val ATTRIBUTES = "attributes"
        }

        /**
         * All three keys are always written, including as null values; the id key is spelled
         * transactionID.
         */
        override fun getBundle(): Bundle = Bundle().apply {
            putString(TRANSACTION_ID, transactionId)
            putBundle(TOTAL, transactionTotal)
            putBundle(ATTRIBUTES, transactionAttributes)
        }
    }

    enum class AnalyticsType {
        PAGE,
        EVENT
    }
}

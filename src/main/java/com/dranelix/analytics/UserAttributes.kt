/*
 * Holds the user's attributes for the GTM data layer and turns them into a Bundle. The constructor
 * is private, so instances come only from Builder: each setter stores one value and returns the
 * same builder, and build() copies all seven values into a new instance. getBundle() then writes
 * one String entry for each value that is not null, under the matching key from the companion
 * object.
 */
package com.dranelix.analytics

import android.os.Bundle

/**
 * Attributes of the user for the GTM data layer.
 */
data class UserAttributes private constructor(
    val logged: String?,
    val accountId: String?,
    val personalizationId: String?,
    val gender: String?,
    val segment: String?,
    val customerClass: String?,
    val customerCategory: String?
) : GTMDataLayer.GTMDataLayerItem {

    /**
     * These keys name the Bundle entries. Renaming one changes what the data layer receives.
     */
    companion object {
        private const val LOGGED = "logged"
        private const val ACCOUNT_ID = "accountId"
        private const val PERSONALIZATION_ID = "personalizationId"
        private const val GENDER = "gender"
        private const val SEGMENT = "segment"
        private const val CUSTOMER_CLASS = "customerClass"
        private const val CUSTOMER_CATEGORY = "customerCategory"
    }

    /** Only the parts that are set get a key. */
    override fun getBundle(): Bundle {
        // A fresh Bundle is built on every call. If every value is null, the result is an empty
        // Bundle.
        return Bundle().apply {
            logged?.let { putString(LOGGED, it) }
            accountId?.let { putString(ACCOUNT_ID, it) }
            personalizationId?.let { putString(PERSONALIZATION_ID, it) }
            gender?.let { putString(GENDER, it) }
            segment?.let { putString(SEGMENT, it) }
            customerClass?.let { putString(CUSTOMER_CLASS, it) }
            customerCategory?.let { putString(CUSTOMER_CATEGORY, it) }
        }
    }

    /**
     * The builder is mutable and holds no checks. A setter given null clears a value that was set
     * before.
     */
    class Builder {
        private var logged: String? = null
        private var accountId: String? = null
        private var personalizationId: String? = null
        private var gender: String? = null
        private var segment: String? = null
        private var customerClass: String? = null
        private var customerCategory: String? = null

        /**
         * Each setter returns the builder through apply, so calls chain, e.g.
         * Builder().logged("yes").gender(g).build().
         */
        fun logged(logged: String?) = apply { this.logged = logged }
        fun accountId(accountId: String?) = apply { this.accountId = accountId }
        fun personalizationId(personalizationId: String?) = apply { this.personalizationId = personalizationId }
        fun gender(gender: String?) = apply { this.gender = gender }
        fun segment(segment: String?) = apply { this.segment = segment }
        fun customerClass(customerClass: String?) = apply { this.customerClass = customerClass }
        fun customerCategory(customerCategory: String?) = apply { this.customerCategory = customerCategory }

        /**
         * Any value that was never set reaches the instance as null. Such a value gets no key in
         * getBundle().
         */
        fun build() = UserAttributes(logged, accountId, personalizationId, gender, segment, customerClass, customerCategory)
    }
}

/*
 * Holds the page-level values sent to the GTM data layer and turns them into an Android Bundle.
 * Instances come only from the nested Builder because the constructor is private. Callers chain
 * setter calls on one Builder, then call build() to copy its current values into an immutable
 * PageInfo. getBundle() then writes each present value under a key from the companion object.
 */
package com.dranelix.analytics

import android.os.Bundle

/**
 *Data Class to name the parameters pageInfo for the GTM data layer
 */
data class PageInfo private constructor(
    val pageName: String?,
    val environment: String?,
    val sysEnv: String?,
    val language: String?,
    val languageID: String?,
    val geoRegion: String?,
    val destinationUrl: String?,
    val referringURL: String?,
    val variant: String?,
    val experiment:String?
) : GTMDataLayer.GTMDataLayerItem {

    /**
     * A field is written only when it is non-null, so with pageName "Home" and everything else
     * null the Bundle holds just the pageName key. Empty strings are still written for every field
     * except variant.
     */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            pageName?.let { putString(PAGE_NAME, it) }
            environment?.let { putString(ENVIRONMENT, it) }
            sysEnv?.let { putString(SYS_ENV, it) }
            language?.let { putString(LANGUAGE, it) }
            languageID?.let { putString(LANGUAGE_ID, it) }
            geoRegion?.let { putString(GEO_REGION, it) }
            destinationUrl?.let { putString(DESTINATION_URL, it) }
            referringURL?.let { putString(REFERRING_URL, it) }
            // Unlike the other fields, an empty variant is also dropped: variant("") adds no key,
            // while environment("") stores an empty environment entry.
            if (!variant.isNullOrEmpty()) putString(VARIANT, variant)
            experiment?.let { putString(EXPERIMENT, it) }
        }
    }


    /**
     * The Builder class is used for creating PageInfo objects.
     * To make a PageInfo object build it with a Builder.
     * An Example
     *
     * val pageInfo = PageInfo.Builder()
    .pageName("pageName")
    .environment("live")
    .sysEnv("Mobile")
    .language("en-US")
    .geoRegion("es:main")
    .build()
     */
    class Builder {
        /**
         * Every field starts as null, so any value never set stays out of the Bundle.
         */
        private var pageName: String? = null
        private var environment: String? = null
        private var sysEnv: String? = null
        private var language: String? = null
        private var languageId: String? = null
        private var geoRegion: String? = null
        private var destinationUrl: String? = null
        private var referringUrl: String? = null
        private var variant: String? = null
        private var experiment: String? = null

        /**
         * Each setter returns the same Builder for chaining. A later call overwrites an earlier
         * one, and passing null clears the value.
         */
        fun pageName(pageName: String?) = apply { this.pageName = pageName }

        fun environment(environment: String?) = apply { this.environment = environment }

        fun sysEnv(sysEnv: String?) = apply { this.sysEnv = sysEnv }

        fun language(language: String?) = apply { this.language = language }

        fun languageId(languageId: String?) = apply { this.languageId = languageId }


        fun geoRegion(geoRegion: String?) = apply { this.geoRegion = geoRegion }

        fun destinationUrl(destinationUrl: String?) = apply { this.destinationUrl = destinationUrl }

        fun referringUrl(referringUrl: String?) = apply { this.referringUrl = referringUrl }

        fun variant(variant: String?) = apply { this.variant = variant }

        fun experiment(experiment: String?) = apply { this.experiment = experiment }

        /**
         * Each call creates a new PageInfo from the current values, so setter calls made
         * afterwards do not change objects already built.
         */
        fun build() = PageInfo(
            pageName,
            environment,
            sysEnv,
            language,
            languageId,
            geoRegion,
            destinationUrl,
            referringUrl,
            variant,
            experiment
        )

    }

    companion object {
        /**
         * Bundle keys for the PageInfo parameters
         */
        private const val KEY = "pageInfo"
        private const val PAGE_NAME = "pageName"
        private const val ENVIRONMENT = "environment"
        private const val SYS_ENV = "sysEnv"
        private const val LANGUAGE = "language"
        /**
         * Keys do not always match the builder method names: languageId is stored under
         * languageID, and referringUrl under referringURL.
         */
        private const val LANGUAGE_ID = "languageID"
        private const val GEO_REGION = "geoRegion"
        private const val DESTINATION_URL = "destinationUrl"
        private const val REFERRING_URL = "referringURL"
        private const val VARIANT = "variant"
        private const val EXPERIMENT = "experiment"
    }
}

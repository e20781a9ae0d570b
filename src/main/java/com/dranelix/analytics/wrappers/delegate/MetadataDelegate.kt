/*
 * Builds the default parameter bundle attached to analytics events. It combines values read
 * directly from app settings and the analytics helper with two values that must be looked up
 * asynchronously: the Google Analytics session ID and the country region. Each call to
 * getDefaultEventParamsBundle first refreshes those two values into a shared state flow, which
 * caches them so that repeated lookups are skipped while the underlying setting stays the same.
 * Most strings are lowercased with Locale.ROOT, so the output does not depend on the device
 * locale. composeEventParams is a separate entry point that only stamps a timestamp onto a bundle.
 */
package com.dranelix.analytics.wrappers.delegate

import javax.inject.Inject
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dranelix.analytics.extensions.getFirebaseSessionId
import com.dranelix.analytics.extensions.notAvailableIfEmptyOrNull
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentType
import com.dranelix.analytics.wrappers.AnalyticsHelper
import com.dranelix.core.L
import com.dranelix.common.extensions.getHash
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.settings.AppInstallUIdAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.GoogleAnalyticsSessionIdAppSetting
import com.dranelix.persistence.settings.SessionUIdAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Implements IMetadataDelegate. All inputs come from the injected settings, the DAO and the
 * helper, and the only mutable state is asyncParameters.
 */
class MetadataDelegate @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val appInstallUIdAppSetting: AppInstallUIdAppSetting,
    private val userAppSetting: UserAppSetting,
    private val sessionUIdAppSetting: SessionUIdAppSetting,
    private val googleAnalyticsSessionIdAppSetting: GoogleAnalyticsSessionIdAppSetting,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val countryDao: CountryDao,
) : IMetadataDelegate {

    /**
     * Holds the last resolved session ID, region and ISO code. It is read right after
     * refreshAsyncParameters, and update swaps in a whole new immutable copy.
     */
    private val asyncParameters = MutableStateFlow(AsyncParameters())

    /**
     * When a bundle is given, the timestamp is merged into that same bundle, replacing any
     * existing custom_event_timestamp entry, and the same bundle is returned. When the bundle is
     * null, a new bundle holding only the timestamp is returned.
     */
    override fun composeEventParams(bundle: Bundle?): Bundle {
        val defaultParams = bundleOf("custom_event_timestamp" to System.currentTimeMillis())
        return (bundle?.apply { putAll(defaultParams) }) ?: defaultParams
    }

    override suspend fun getDefaultEventParamsBundle(
        event: AnalyticsEvent?,
    ): Bundle {
        // This has to run before bundleOf so that gas_id and region read freshly cached values and
        // not the previous or empty state.
        refreshAsyncParameters()

        // A null event puts null entries under screen_name and the page_category and page_title
        // keys, but page_type falls back to an empty string. environment and traffic_type always
        // carry the same value.
        return bundleOf(
            "adjust_session_id" to sessionUIdAppSetting.get().lowercase(Locale.ROOT),
            "gas_id" to asyncParameters.value.googleAnalyticsSessionId.notAvailableIfEmptyOrNull(),
            "app_name" to analyticsHelper.appName.lowercase(Locale.ROOT),
            "screen_name" to event?.screenName?.lowercase(Locale.ROOT),
            "business_name" to analyticsHelper.businessName.lowercase(Locale.ROOT),
            "region" to asyncParameters.value.countryRegion.notAvailableIfEmptyOrNull(),
            "site_country_iso_code" to analyticsHelper.geoRegion?.lowercase(Locale.ROOT),
            "site_currency" to analyticsHelper.currency?.lowercase(Locale.ROOT),
            "system_environment" to SYSTEM_ENVIRONMENT_VALUE,
            "environment" to getTrafficTypeDesignation(),
            "traffic_type" to getTrafficTypeDesignation(),
            "logged_in" to analyticsHelper.isAuthed.toString().lowercase(Locale.ROOT),
            "email_hash_sha256" to getUserHashedEmail(),
            "experiment_variant" to analyticsHelper.experimentVariant.lowercase(Locale.ROOT),
            "tracking_version" to analyticsHelper.trackingVersion.lowercase(Locale.ROOT),
            "cid" to appInstallUIdAppSetting.get(),
            "allow_google_features" to getAnalyticCookiesConsent(),
            "page_type" to (event?.pageType ?: "").lowercase(Locale.ROOT),
            "page_category" to event?.pageCategory?.lowercase(Locale.ROOT),
            "page_category2" to event?.pageCategory2?.lowercase(Locale.ROOT),
            "page_category3" to event?.pageCategory3?.lowercase(Locale.ROOT),
            "page_category4" to event?.pageCategory4?.lowercase(Locale.ROOT),
            "page_title" to event?.pageTitle?.lowercase(Locale.ROOT),
            "page_language" to analyticsHelper.language?.lowercase(Locale.ROOT),
        )
    }

    private suspend fun refreshAsyncParameters() {
        getGoogleAnalyticsSessionId()
        getCountryRegion()
    }

    private suspend fun getGoogleAnalyticsSessionId() {
        // A failing settings read is treated like a missing ID, so it leads to a Firebase fetch.
        val currentSessionId = runCatching {
            googleAnalyticsSessionIdAppSetting.get().lowercase(Locale.ROOT)
        }.getOrNull()

        // A stored session ID is used as is; only when none is stored is it fetched from Firebase and saved.
        if (currentSessionId.isNotNullOrBlank()) {
            // The cache is left alone only when it already holds this same non-blank ID. For
            // example, on the first call after the process starts the cache is null, so the stored
            // ID is copied into it.
            if (asyncParameters.value.canSkipGoogleAnalyticsSessionIdUpdate(currentSessionId)) {
                L.d(this, "MetadataDelegate.getGoogleAnalyticsSessionId: GA Session ID ($currentSessionId) is populated, skipping fetch/update")
            } else {
                L.d(this, "MetadataDelegate.getGoogleAnalyticsSessionId: Cached GA Session ID ($currentSessionId) found, updating session ID")
                asyncParameters.update { it.copy(googleAnalyticsSessionId = currentSessionId) }
            }
        } else {
            val gasSessionId = getFirebaseSessionId().toString().lowercase(Locale.ROOT)
            L.d(this, "MetadataDelegate.getGoogleAnalyticsSessionId: GA Session ID ($gasSessionId) fetched, updating session ID")
            asyncParameters.update { it.copy(googleAnalyticsSessionId = gasSessionId) }
            // The ID is saved after caching, so later calls take the stored-ID branch and do not
            // fetch from Firebase again.
            googleAnalyticsSessionIdAppSetting.save(gasSessionId)
        }
    }

    /**
     * retries starts at 1. With MAX_RETRIES of 3, a retry happens only while retries is 1 or 2, so
     * there are at most two waits of 1000 ms each.
     */
    private suspend tailrec fun getCountryRegion(retries: Int = 1) {
        val currentCountryIsoCode = countryNewAppSetting.get()

        // Early exit if:
        // 1. We have a cached country region and the ISO code is the same
        // 2. The current country ISO code is null or blank
        if (asyncParameters.value.canSkipCountryRegionUpdate(currentCountryIsoCode) ||
            currentCountryIsoCode.isNullOrBlank()
        ) {
            L.d(this, "MetadataDelegate.getCountryRegion: Country ISO ($currentCountryIsoCode) is already cached or unavailable, skipping fetch/update")
            return
        }

        // Infinite recursion guard.
        val hasCountries = runCatching {
            // A failing DAO call counts as having no stored countries.
            countryDao.hasStoredCountries()
        }.getOrDefault(false)

        if (!hasCountries && retries < MAX_RETRIES) {
            L.d(
                this,
                "MetadataDelegate.getCountryRegion: No stored countries. Iteration: $retries - retrying in $RETRY_DELAY ms",
            )

            delay(RETRY_DELAY)
            getCountryRegion(retries + 1)
        }

        // If the lookup fails or finds nothing, countryRegion is null. The ISO code is still
        // cached, but because canSkipCountryRegionUpdate requires a non-blank region, the next
        // call looks it up again.
        val countryRegion = runCatching {
            countryDao.getCountryRegion(currentCountryIsoCode)
        }.getOrNull()

        L.d(this, "MetadataDelegate.getCountryRegion: Country region fetched: $countryRegion")

        asyncParameters.update {
            it.copy(
                countryRegion = countryRegion,
                countryIsoCode = currentCountryIsoCode,
            )
        }
    }

    /**
     * Always yields "prod".
     */
    private fun getTrafficTypeDesignation(): String = PROD_TRAFFIC_TYPE.lowercase(Locale.ROOT)

    /**
     * Hashes the stored user's email with SHA-256 and lowercases the result.
     */
    private fun getUserHashedEmail(): String = userAppSetting.get()?.email.getHash("SHA-256").lowercase(Locale.ROOT)

    /**
     * Yields "true" only when the accepted consent IDs contain the ANALYTICAL ID. A thrown
     * exception or a null list becomes an empty list and so gives "false".
     */
    private fun getAnalyticCookiesConsent() = runCatching {
        TrackingConsentsFactory
            .getListAcceptedConsentIds(ApplicationUtils.appContext)
    }.getOrNull().orEmpty().contains(TrackingConsentType.ANALYTICAL.id).toString().lowercase(Locale.ROOT)

    companion object {
        private const val SYSTEM_ENVIRONMENT_VALUE = "android app"
        private const val DEV_TRAFFIC_TYPE = "dev"
        private const val PROD_TRAFFIC_TYPE = "prod"
        private const val MAX_RETRIES = 3
        private const val RETRY_DELAY = 1_000L

        // Snapshot of the asynchronously resolved values. All fields start as null, so neither
        // skip check passes on the first call.
        private data class AsyncParameters(
            val googleAnalyticsSessionId: String? = null,
            val countryRegion: String? = null,
            val countryIsoCode: String? = null,
        ) {
            /**
             * True only when the ISO code equals the cached one and a non-blank region is cached.
             * For example, a cached code with a null region gives false, so the lookup runs again.
             */
            fun canSkipCountryRegionUpdate(isoCode: String?) =
                countryIsoCode == isoCode && countryRegion.isNotNullOrBlank()
            /**
             * True only when the given ID equals the cached ID and the cached ID is non-blank. Two
             * nulls compare equal, but the non-blank check still rejects them.
             */
            fun canSkipGoogleAnalyticsSessionIdUpdate(sessionId: String?) =
                googleAnalyticsSessionId == sessionId && googleAnalyticsSessionId.isNotNullOrBlank()
        }
    }
}

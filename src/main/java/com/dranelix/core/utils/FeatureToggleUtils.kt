package com.dranelix.core.utils

import com.dranelix.api.client.core.env.Brand
import com.dranelix.common.models.configurations.LocalConfigType
import com.dranelix.common.models.configurations.RemoteConfigType
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's feature switches. Remote switches ([RemoteConfigType]) read the values the remote
 * configuration last delivered ([updateRemoteValues], keyed by the type's name in lower case):
 * "true" for a plain switch, a comma-separated list of country codes for a per-country one.
 * Local switches ([LocalConfigType]) are the build's own: off unless set with [setLocal], and the
 * debug tools' switches follow the debuggable flag until set.
 */
object FeatureToggleUtils {

    private const val ARRAY_SEPARATOR = ","

    private val remoteValues = ConcurrentHashMap<String, String>()
    private val localValues = ConcurrentHashMap<LocalConfigType, Boolean>()

    @JvmStatic
    fun updateRemoteValues(values: Map<String, String>) {
        remoteValues.clear()
        remoteValues.putAll(values)
    }

    @JvmStatic
    fun setLocal(type: LocalConfigType, enabled: Boolean) {
        localValues[type] = enabled
    }

    private fun key(type: RemoteConfigType) = type.name.lowercase(Locale.ENGLISH)

    private fun remote(type: RemoteConfigType): Boolean =
        remoteValues[key(type)]?.trim().equals("true", ignoreCase = true)

    private fun remoteForCountry(type: RemoteConfigType, countryIso: String?): Boolean {
        if (countryIso.isNullOrBlank()) return false
        val countries = remoteValues[key(type)] ?: return false
        return countries.lowercase(Locale.ENGLISH).split(ARRAY_SEPARATOR).map { it.trim() }
            .contains(countryIso.trim().lowercase(Locale.ENGLISH))
    }

    private fun local(type: LocalConfigType): Boolean = localValues[type] ?: when (type) {
        LocalConfigType.CONFIGURATION_OVERRIDE, LocalConfigType.CHANGE_ENVIRONMENT ->
            runCatching { ApplicationUtils.isDebug() }.getOrDefault(false)
        else -> false
    }

    // Remote switches
    @JvmStatic fun isNewPriceUIEnabled(): Boolean = remote(RemoteConfigType.NEW_PRICE_UI_ENABLED)
    @JvmStatic fun isWishListAlertsEnabled(): Boolean = remote(RemoteConfigType.WISH_LIST_ALERTS)
    @JvmStatic fun isWishListDetailsEnabled(): Boolean = remote(RemoteConfigType.WISH_LIST_DETAILS)
    @JvmStatic fun isWishListClosetEnabled(): Boolean = remote(RemoteConfigType.WISH_LIST_CLOSET)
    @JvmStatic fun enableTrackingConsents(): Boolean = remote(RemoteConfigType.TRACKING_CONSENTS)
    @JvmStatic fun enableHomepageGifToVideoConversion(): Boolean = remote(RemoteConfigType.HP_GIF_TO_VIDEO)
    @JvmStatic fun showLoyaltyPages(): Boolean = remote(RemoteConfigType.LOYALTY_PAGES)
    @JvmStatic fun showHomePageFloater(): Boolean = remote(RemoteConfigType.HOMEPAGE_FLOATER)
    @JvmStatic fun enableConsidered(): Boolean = remote(RemoteConfigType.CONSIDERED)

    // Remote or local
    @JvmStatic fun enableMultipleWishLists(): Boolean =
        remote(RemoteConfigType.MULTIPLE_WISH_LISTS) || local(LocalConfigType.MULTIPLE_WISH_LISTS_LOCAL)
    @JvmStatic fun enableApproxPrice(): Boolean =
        remote(RemoteConfigType.APPROX_PRICE) || local(LocalConfigType.APPROX_PRICE_LOCAL)
    @JvmStatic fun enableCatalogSelection(countryIso: String?): Boolean =
        remoteForCountry(RemoteConfigType.CATALOG_SELECTION, countryIso) || local(LocalConfigType.CATALOG_SELECTION_LOCAL)

    // Per country
    @JvmStatic fun isOmnibusEnabled(countryIso: String?): Boolean = remoteForCountry(RemoteConfigType.OMNIBUS_COUNTRIES, countryIso)
    @JvmStatic fun isRecentlyViewedEnabled(countryIso: String?): Boolean = remoteForCountry(RemoteConfigType.RECENTLY_VIEWED, countryIso)
    @JvmStatic fun isPdpReturnsPaid(countryIso: String?): Boolean = remoteForCountry(RemoteConfigType.PDP_DELIVERY_RETURNS_PAID, countryIso)
    @JvmStatic fun enableVisualSearch(countryIso: String?): Boolean = remoteForCountry(RemoteConfigType.VISUAL_SEARCH, countryIso)
    @JvmStatic fun showLoyaltyProgramme(countryIso: String?): Boolean = remoteForCountry(RemoteConfigType.LOYALTY_PROGRAMME, countryIso)

    /** PayPal express checkout is for signed-in customers of the listed countries. */
    @JvmStatic fun showPayPalCheckout(isGuest: Boolean, countryIso: String?): Boolean =
        !isGuest && remoteForCountry(RemoteConfigType.CHECKOUT_PAYPAL, countryIso)

    /**
     * The loyalty tier expansion is for signed-in customers of the main brand in a loyalty
     * programme country, or wherever the debug switch turns it on.
     */
    @JvmStatic fun isLoyaltyTierExpansionEnabled(
        isLoggedOut: Boolean,
        countryIso: String?,
        brand: Brand,
        appSettingValue: Boolean
    ): Boolean = !isLoggedOut && brand.isNap() && (appSettingValue || showLoyaltyProgramme(countryIso))

    // Local switches
    @JvmStatic fun useSkuSpinner(): Boolean = local(LocalConfigType.SKU_SPINNER)
    @JvmStatic fun enableChangeLanguage(): Boolean = local(LocalConfigType.CHANGE_LANGUAGE)
    @JvmStatic fun enableRiskified(): Boolean = local(LocalConfigType.RISKIFIED)
    @JvmStatic fun enableDebugConfigurationOverride(): Boolean = local(LocalConfigType.CONFIGURATION_OVERRIDE)
    @JvmStatic fun enableEnvironmentAppSetting(): Boolean = local(LocalConfigType.CHANGE_ENVIRONMENT)
    @JvmStatic fun isGoogleCredentialsEnabled(): Boolean = local(LocalConfigType.SMART_CREDENTIALS)
    @JvmStatic fun enablePriceBucketsFiltering(): Boolean = local(LocalConfigType.PRICE_BUCKETS_FILTERING)
    @JvmStatic fun useCreditHistory(): Boolean = local(LocalConfigType.CREDIT_HISTORY)
    @JvmStatic fun useReservations(): Boolean = local(LocalConfigType.RESERVATIONS)
    @JvmStatic fun showPreferredLanguages(): Boolean = local(LocalConfigType.PREFERRED_LANGUAGES)
    @JvmStatic fun showBagAmountSaved(): Boolean = local(LocalConfigType.BAG_AMOUNT_SAVED)
    @JvmStatic fun enableCheckoutSustainability(): Boolean = local(LocalConfigType.CHECKOUT_SUSTAINABILITY)

    /** The price filter is a slider unless prices are filtered by buckets. */
    @JvmStatic fun showPriceSlider(): Boolean = !enablePriceBucketsFiltering()

    // Always on in this app: they have no switch of their own.
    @JvmStatic fun showEmailPreferences(): Boolean = true
    @JvmStatic fun enablePersistingFiltering(): Boolean = true
    @JvmStatic fun enableDynamicLinks(): Boolean = true
}

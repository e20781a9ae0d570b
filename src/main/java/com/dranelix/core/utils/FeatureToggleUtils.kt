package com.dranelix.core.utils

import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.common.models.configurations.LocalConfigType
import com.dranelix.common.models.configurations.RemoteConfigType
import java.util.Locale
import com.dranelix.android.base.utils.ApplicationUtils as AppSwitches

/**
 * The app's feature switches, read where the rest of the app reads them: where
 * [AppSwitches] (the base module's ApplicationUtils) has the switch, from there; otherwise a
 * local switch ([LocalConfigType]) is the build's bool resource, and a remote one
 * ([RemoteConfigType]) is the remote configuration's value under the type's name in lower case,
 * through [RemoteConfigUtils] over the build's resource default: "true" for a plain switch, a
 * comma-separated list of country codes for a per-country one.
 */
object FeatureToggleUtils {

    private fun key(type: RemoteConfigType) = type.name.lowercase(Locale.ENGLISH)

    private fun bool(@BoolRes id: Int): Boolean = ApplicationResourceUtils.getResources().getBoolean(id)

    private fun remote(type: RemoteConfigType, @BoolRes default: Int): Boolean =
        RemoteConfigUtils.getBoolean(key(type), bool(default))

    private fun remoteForCountry(type: RemoteConfigType, @StringRes default: Int, countryIso: String?): Boolean {
        if (countryIso.isNullOrBlank()) return false
        val countries = RemoteConfigUtils.getStringArray(key(type), ApplicationResourceUtils.getResources().getString(default))
        return countries.map { it.trim() }.contains(countryIso.trim().lowercase(Locale.ENGLISH))
    }

    // Remote switches
    @JvmStatic fun isNewPriceUIEnabled(): Boolean = remote(RemoteConfigType.NEW_PRICE_UI_ENABLED, R.bool.remote_new_price_ui_enabled)
    @JvmStatic fun isWishListAlertsEnabled(): Boolean = remote(RemoteConfigType.WISH_LIST_ALERTS, R.bool.remote_wish_list_alerts)
    @JvmStatic fun isWishListDetailsEnabled(): Boolean = remote(RemoteConfigType.WISH_LIST_DETAILS, R.bool.remote_wish_list_details)
    @JvmStatic fun isWishListClosetEnabled(): Boolean = remote(RemoteConfigType.WISH_LIST_CLOSET, R.bool.remote_wish_list_closet)
    @JvmStatic fun enableTrackingConsents(): Boolean = remote(RemoteConfigType.TRACKING_CONSENTS, R.bool.remote_tracking_consents)
    @JvmStatic fun enableHomepageGifToVideoConversion(): Boolean = AppSwitches.enableHomepageGIFToVideoConversion()
    @JvmStatic fun showLoyaltyPages(): Boolean = remote(RemoteConfigType.LOYALTY_PAGES, R.bool.remote_loyalty_pages)
    @JvmStatic fun showHomePageFloater(): Boolean = AppSwitches.showHomePageFloater()
    @JvmStatic fun enableConsidered(): Boolean = remote(RemoteConfigType.CONSIDERED, R.bool.remote_considered)

    // Remote and local
    @JvmStatic fun enableMultipleWishLists(): Boolean = AppSwitches.enableMultipleWishLists()
    @JvmStatic fun enableApproxPrice(): Boolean = AppSwitches.enableApproxPrice()
    @JvmStatic fun enableCatalogSelection(countryIso: String?): Boolean =
        remoteForCountry(RemoteConfigType.CATALOG_SELECTION, R.string.remote_catalog_selection, countryIso) || bool(R.bool.enable_catalog_selection)

    // Per country
    @JvmStatic fun isOmnibusEnabled(countryIso: String?): Boolean =
        remoteForCountry(RemoteConfigType.OMNIBUS_COUNTRIES, R.string.remote_omnibus_countries, countryIso)
    @JvmStatic fun isRecentlyViewedEnabled(countryIso: String?): Boolean =
        remoteForCountry(RemoteConfigType.RECENTLY_VIEWED, R.string.remote_recently_viewed, countryIso)
    @JvmStatic fun isPdpReturnsPaid(countryIso: String?): Boolean =
        remoteForCountry(RemoteConfigType.PDP_DELIVERY_RETURNS_PAID, R.string.remote_pdp_delivery_returns_paid, countryIso)
    @JvmStatic fun enableVisualSearch(countryIso: String?): Boolean = AppSwitches.enableVisualSearch(countryIso.orEmpty())
    @JvmStatic fun showLoyaltyProgramme(countryIso: String?): Boolean =
        remoteForCountry(RemoteConfigType.LOYALTY_PROGRAMME, R.string.remote_loyalty_programme, countryIso)

    /** PayPal express checkout is for signed-in customers of the listed countries. */
    @JvmStatic fun showPayPalCheckout(isGuest: Boolean, countryIso: String?): Boolean =
        !isGuest && remoteForCountry(RemoteConfigType.CHECKOUT_PAYPAL, R.string.remote_checkout_paypal, countryIso)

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
    @JvmStatic fun useSkuSpinner(): Boolean = AppSwitches.useSkuSpinner()
    @JvmStatic fun enableChangeLanguage(): Boolean = AppSwitches.enableChangeLanguage()
    @JvmStatic fun enableRiskified(): Boolean = bool(R.bool.enable_riskified)
    @JvmStatic fun enableDebugConfigurationOverride(): Boolean = AppSwitches.enableDebugConfigurationOverride()
    @JvmStatic fun enableEnvironmentAppSetting(): Boolean = AppSwitches.enableEnvironmentAppSetting()
    @JvmStatic fun isGoogleCredentialsEnabled(): Boolean = AppSwitches.enableGoogleSmartPassword()
    @JvmStatic fun enablePriceBucketsFiltering(): Boolean = bool(R.bool.use_price_buckets_filtering)
    @JvmStatic fun useCreditHistory(): Boolean = AppSwitches.useCreditHistory()
    @JvmStatic fun useReservations(): Boolean = AppSwitches.useReservations()
    @JvmStatic fun showPreferredLanguages(): Boolean = bool(R.bool.show_preferred_languages)
    @JvmStatic fun showBagAmountSaved(): Boolean = AppSwitches.showBagAmountSaved()
    @JvmStatic fun enableCheckoutSustainability(): Boolean = bool(R.bool.enable_checkout_sustainability)

    /** The price filter is a slider unless prices are filtered by buckets. */
    @JvmStatic fun showPriceSlider(): Boolean = !enablePriceBucketsFiltering()

    // Always on in this app: it has no switch of its own.
    @JvmStatic fun showEmailPreferences(): Boolean = true
    @JvmStatic fun enablePersistingFiltering(): Boolean = AppSwitches.enablePersistingFiltering()
    @JvmStatic fun enableDynamicLinks(): Boolean = AppSwitches.enableDynamicLinks()
}

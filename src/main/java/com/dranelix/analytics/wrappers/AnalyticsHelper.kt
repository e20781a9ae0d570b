package com.dranelix.analytics.wrappers

import javax.inject.Inject
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.AnalyticsListTrackingAppSetting
import com.dranelix.persistence.settings.AnalyticsUserPropertiesAppSetting
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.UserAppSetting

/**
 * The user, site and list values the analytics wrappers send, read from the settings each time
 * they are asked for, and the list each product was last seen in (kept per product id so the
 * bag and purchase events can name it).
 */
class AnalyticsHelper @Inject constructor(
    private val userAppSetting: UserAppSetting,
    private val sessionStore: AppSessionStore,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val analyticsUserPropertiesAppSetting: AnalyticsUserPropertiesAppSetting,
    private val languageNewAppSetting: LanguageNewAppSetting,
    private val catalogAppSetting: CatalogAppSetting,
    private val analyticsListTrackingAppSetting: AnalyticsListTrackingAppSetting,
    private val brand: Brand,
) {

    val userParentCustomerURN: String?
        get() = userAppSetting.get()?.parentCustomerURN

    /** The last part of the parent customer URN ("urn:x:123" gives "123"). */
    val profileId: String?
        get() = userParentCustomerURN?.split(":")?.last()

    val customerClass: String?
        get() = userAppSetting.get()?.customerSegments?.customerLevelOfService?.firstOrNull()?.customerSegmentName

    val customerCategory: String?
        get() = userAppSetting.get()?.customerSegments?.customerSegments?.firstOrNull()?.customerSegmentName

    val customerSegmentName: String?
        get() = userAppSetting.get()?.customerSegments?.marketingSegments?.firstOrNull()?.customerSegmentName

    val userReceiveEmailPreference: Boolean
        get() = userAppSetting.get()?.receiveEmailPreference ?: false

    val isAuthed: Boolean
        get() = sessionStore.isUserAuthenticated()

    val isReturning: Boolean
        get() = sessionStore.isUserReturningCustomer()

    val isEip: Boolean
        get() = sessionStore.isEip()

    val geoRegion: String?
        get() = countryNewAppSetting.get()

    val language: String?
        get() = languageNewAppSetting.get()?.iso

    /** The catalogue the user shops (women, men, ...). */
    val gender: String
        get() = catalogAppSetting.get().name

    /** The site currency the app last stored for analytics. */
    val currency: String?
        get() = analyticsUserPropertiesAppSetting.get()[SITE_CURRENCY]

    val experimentVariant: String
        get() = analyticsUserPropertiesAppSetting.get()[EXPERIMENT_VARIANT].orEmpty()

    /** The app's version name: the events say which release of the tracking sent them. */
    val trackingVersion: String
        get() = ApplicationUtils.appContext.let {
            it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty()
        }

    val appName: String
        get() = ApplicationUtils.appContext.let { it.applicationInfo.loadLabel(it.packageManager).toString() }

    val businessName: String
        get() = brand.name

    fun getListNameForProduct(productId: String?): String? =
        productId?.let { analyticsListTrackingAppSetting.get()[it] as? String }

    fun saveListNameForProduct(productId: String?, listName: String?) {
        productId ?: return
        analyticsListTrackingAppSetting.save(productId, listName)
    }

    fun clearListNamesForProducts() {
        analyticsListTrackingAppSetting.save(HashMap())
    }

    private companion object {
        const val SITE_CURRENCY = "site_currency"
        const val EXPERIMENT_VARIANT = "experiment_variant"
    }
}

/*
 * Builds the fixed list of rows for a settings screen, each a NavigationDrawerItem whose ViewType
 * tells NavigationDrawerViewTag what kind of row to render. The list is computed once, from init,
 * out of the current country and language singletons, switches in ApplicationUtils, the build
 * type, the brand and four persisted settings. It is handed to the base adapter through
 * cachedItemList. Rows are appended in a set order, so a row's position depends on which earlier
 * conditions held. Because loadList is only called from init, a changed setting appears in the
 * list only when a new adapter is built.
 */
package com.dranelix.android.base.ui.adapter.settings

import android.content.Context
import android.os.Build
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerViewTag
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import com.dranelix.persistence.settings.CMFutureDateAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.EnvironmentLegacyAppSetting
import java.text.SimpleDateFormat
import java.util.Calendar

class SettingsAdapter(context: Context,
                      private val environmentLegacyAppSetting: EnvironmentLegacyAppSetting,
                      private val environmentAppSetting: EnvironmentAppSetting,
                      private val approxPriceNewAppSetting: ApproxPriceNewAppSetting,
                      private val cmFutureDateAppSetting: CMFutureDateAppSetting,
                      private val brand: Brand
) : BaseViewTagAdapter<NavigationDrawerItem>(context, NavigationDrawerViewTag::class.java) {

    /**
     * cachedItemList must be filled before notifyDataSetChanged, so observers that react to the
     * change read the new rows rather than an empty list.
     */
    init {
        cachedItemList = loadList()
        notifyDataSetChanged()
    }

    /**
     * Every row uses eleven positional arguments: the second is the ViewType, the fourth a
     * drawable resource, the fifth an image URL, the sixth the title, the ninth the secondary
     * text, and the last a flag that only the future-date row sets to true.
     */
    private fun loadList(): List<NavigationDrawerItem> {
        val items = ArrayList<NavigationDrawerItem>()
        val itemCountryString = CountryUtils.getInstance().countryIso
        var itemLanguageString = LanguageUtils.getInstance().languageIso
        // When LanguageUtils has no language yet, the app's supported language is used, so the
        // country name and language row below still get a language code.
        itemLanguageString = itemLanguageString ?: AppUtils.getSupportedLanguageIso(context)
        // The country row carries a flag URL built from the country ISO and, as its secondary
        // text, the country's name rendered in the chosen language.
        items.add(NavigationDrawerItem(null,
                ViewType.CHANGE_COUNTRY,
                null,
                null,
                ImageUtils.buildUrlFromCountryCode(itemCountryString),
                context.getString(R.string.account_change_country),
                null,
                null,
                CountryUtils.getCountryDisplayName(itemCountryString, itemLanguageString),
                null,
                false))

        // A notification row is added only when Play Services are available. From Android O (API
        // 26) on, it is a NOTIFICATION_SETTINGS row with the settings icon; below that, it is a
        // NOTIFICATION_TOGGLE row without an icon.
        val isPlayServicesAvailable = ApplicationUtils.isPlayServicesAvailable()
        if (isPlayServicesAvailable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                items.add(NavigationDrawerItem(null,
                        ViewType.NOTIFICATION_SETTINGS,
                        null,
                        R.drawable.ic_settings,
                        null,
                        context.getString(R.string.account_notification_toggle),
                        null,
                        null,
                        null,
                        null,
                        false))
            } else {
                items.add(NavigationDrawerItem(null,
                        ViewType.NOTIFICATION_TOGGLE,
                        null,
                        null,
                        null,
                        context.getString(R.string.account_notification_toggle),
                        null,
                        null,
                        null,
                        null,
                        false))
            }
        }

        if (ApplicationUtils.enableChangeLanguage()) {
            items.add(NavigationDrawerItem(null,
                    ViewType.CHANGE_LANGUAGE,
                    null,
                    null,
                    null,
                    context.getString(R.string.account_change_language),
                    null,
                    null,
                    LanguageUtils.getLanguageDisplayNameInLanguage(itemLanguageString),
                    null,
                    false))
        }

        if (ApplicationUtils.enableApproxPrice()) {
            val approxPrice = approxPriceNewAppSetting.get()
            // If the stored type says the approximate price should be shown, the secondary text is
            // the exchange currency's display name; otherwise it is the localized "off" string.
            val approxPriceDescription = if (approxPrice.type.shouldDisplayApproxPrice()) {
                approxPrice.exchangeCurrency.displayName
            } else {
                context.getString(R.string.account_approx_price_off)
            }
            items.add(NavigationDrawerItem(null,
                    ViewType.APPROX_PRICE_CHANGE,
                    null,
                    null,
                    null,
                    context.getString(R.string.account_approx_price_toggle),
                    null,
                    null,
                    approxPriceDescription,
                    null,
                    false))
        }

        // HTTP logs option should be available only in debug builds
        if (ApplicationUtils.isDebug()) {
            items.add(NavigationDrawerItem(null,
                    ViewType.DEBUG_HTTP_LOGS_TOGGLE,
                    null,
                    null,
                    null,
                    context.getString(R.string.debug_enable_http_logs),
                    null,
                    null,
                    null,
                    null,
                    false))
        }

        // Toggle for the non-prod configuration in debug builds, unless the debug configuration override is enabled
        if (ApplicationUtils.isDebug() && !ApplicationUtils.enableDebugConfigurationOverride()) {
            items.add(NavigationDrawerItem(null,
                    ViewType.DEBUG_CONFIGURATION_TOGGLE,
                    null,
                    null,
                    null,
                    context.getString(R.string.debug_use_non_prod_configuration),
                    null,
                    null,
                    null,
                    null,
                    false))
        }

        // Change environment should be available only in debug builds
        if (ApplicationUtils.isDebug() && ApplicationUtils.enableEnvironmentAppSetting()) {
            // Besides being a debug build, enableEnvironmentAppSetting must also be on. The
            // description shows the stored environment from the legacy setting when the legacy API
            // is in use, and from the new setting otherwise.
            items.add(NavigationDrawerItem(null,
                    ViewType.CHANGE_ENVIRONMENT,
                    null,
                    null,
                    null,
                    context.getString(R.string.debug_change_environment),
                    null,
                    null,
                    if (LegacyApiUtils.useLegacyApi()) environmentLegacyAppSetting.get() else environmentAppSetting.get(),
                    null,
                    false))
        }

        // Only for debug builds of brands other than NAP; the row at the next block is its NAP
        // counterpart, so a debug build shows exactly one of the two.
        if (ApplicationUtils.isDebug() && brand != Brand.NAP) {
            // A stored value that is neither null nor 0 is a day offset and yields "ON - <date>
            // (+N days)"; for example, 30 gives the date thirty days from today followed by "(+30
            // days)", while null or 0 gives "OFF". The setting is read up to three times.
            val cmDate = if (cmFutureDateAppSetting.get() != null && cmFutureDateAppSetting.get() != 0) {
                val totalDays: Int = cmFutureDateAppSetting.get().orZero()
                val now = Calendar.getInstance()
                // Calendar.add carries the day offset over into month and year, so offsets past
                // the end of the year still give a valid date.
                now.add(Calendar.DAY_OF_YEAR, totalDays)
                // SimpleDateFormat is built with the device's default locale on each call.
                val sdf = SimpleDateFormat(DATE_FORMAT)
                val dateFormatted: String = sdf.format(now.time)
                "ON - $dateFormatted (+$totalDays days)"
            } else {
                "OFF"
            }
            items.add(NavigationDrawerItem(null,
                    ViewType.CM_FUTURE_DATE,
                    null,
                    null,
                    null,
                    context.getString(R.string.debug_cm_future_date),
                    null,
                    null,
                    cmDate,
                    null,
                    true))
        }

        // Exclusive with the future-date row above: NAP debug builds get the Fit Analytics toggle
        // instead.
        if (ApplicationUtils.isDebug() && brand == Brand.NAP) {
            items.add(NavigationDrawerItem(null,
                    ViewType.FIT_ANALYTICS_NON_PROD_TOGGLE,
                    null,
                    null,
                    null,
                    context.getString(R.string.debug_use_fit_analytics_prod),
                    null,
                    null,
                    null,
                    null,
                    false))
        }

        if (ApplicationUtils.isDebug()) {
            items.add(NavigationDrawerItem(null,
                    ViewType.DEBUG_CM_CACHE_TOGGLE,
                    null,
                    null,
                    null,
                    context.getString(R.string.bypass_core_media_cache_title),
                    null,
                    null,
                    null,
                    null,
                    false))
        }

        // The PDP v2 toggle is hidden whenever the legacy API is in use, even in debug builds.
        if (ApplicationUtils.isDebug() && !LegacyApiUtils.useLegacyApi()) {
            items.add(NavigationDrawerItem(null,
                    ViewType.DEBUG_PDP_V2_TOGGLE,
                    null,
                    null,
                    null,
                    context.getString(R.string.debug_pdp_v2),
                    null,
                    null,
                    null,
                    null,
                    false))
        }

        if (ApplicationUtils.isDebug()) {
            items.add(NavigationDrawerItem(null,
                    ViewType.DEBUG_VISUAL_SEARCH_FASHION_LENS,
                    null,
                    null,
                    null,
                    context.getString(R.string.debug_visual_search_fashion_lens),
                    null,
                    null,
                    null,
                    null,
                    false))
        }

        return items
    }

    companion object {

        /**
         * Day and month are each followed by a dot, and a space comes before the four-digit year.
         */
        private const val DATE_FORMAT = "dd.MM. yyyy"
    }
}

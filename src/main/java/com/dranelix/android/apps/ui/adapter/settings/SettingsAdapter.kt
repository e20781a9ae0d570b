/*
 * Builds the settings rows for a list rendered by NavigationDrawerViewTag. Each row is a
 * NavigationDrawerItem that holds a ViewType, a title and sometimes a current value. The list is
 * assembled once in the init block from the stored settings and the ApplicationUtils feature and
 * build checks. It is stored in the base adapter's cachedItemList.
 */
package com.dranelix.android.apps.ui.adapter.settings

import android.content.Context
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter
import com.dranelix.android.apps.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.apps.ui.viewtag.drawer.NavigationDrawerViewTag
import com.dranelix.android.apps.utils.ApplicationUtils
import com.dranelix.android.apps.utils.LanguageUtils
import com.dranelix.android.apps.utils.LegacyApiUtils
import com.dranelix.android.apps.utils.StringUtils
import com.dranelix.android.apps.utils.ViewType

class SettingsAdapter(context: Context, private val countryOldAppSetting: CountryOldAppSetting, private val countryNewAppSetting: CountryNewAppSetting,
                      private val environmentAppSetting: EnvironmentAppSetting, private val approxPriceAppSetting: ApproxPriceAppSetting)
    : BaseViewTagAdapter<NavigationDrawerItem>(context, NavigationDrawerViewTag::class.java) {

    private fun loadList(): List<NavigationDrawerItem> {
        // Rows appear in the order they are added: country always first, then the optional feature
        // rows, then the debug-only entries.
        val settingsList = ArrayList<NavigationDrawerItem>()

        // With the legacy API on, the ISO code is read from the old setting's object, and
        // otherwise the new setting returns it directly; either way it is shown as a display
        // country name.
        val countryIso = if (LegacyApiUtils.useLegacyApi()) countryOldAppSetting.get().countryIso else countryNewAppSetting.get()
        settingsList.add(NavigationDrawerItem(ViewType.CHANGE_COUNTRY, false, context.getString(R.string.account_change_country), StringUtils.getDisplayCountryName(countryIso)))

        if (ApplicationUtils.isPlayServicesAvailable())
            settingsList.add(NavigationDrawerItem(ViewType.NOTIFICATION_SETTINGS, false, context.getString(R.string.account_notification_settings)))

        if (ApplicationUtils.enableChangeLanguage())
            settingsList.add(NavigationDrawerItem(ViewType.CHANGE_LANGUAGE, false, context.getString(R.string.account_change_language), LanguageUtils.Companion.instance.getCurrentLanguageName()))

        if (ApplicationUtils.enableApproxPrice())
            // The value column shows the stored approximate-price option's display name, or the
            // "off" label when the setting returns null.
            settingsList.add(NavigationDrawerItem(ViewType.APPROX_PRICE_CHANGE, false, context.getString(R.string.account_approx_price_toggle), if (approxPriceAppSetting.get() != null) approxPriceAppSetting.get().displayName else context.getString(R.string.account_approx_price_off)))

        // The legacy API toggle needs both legacy support and a debug or beta build, so a release
        // build with legacy support shows no toggle.
        if (ApplicationUtils.supportsLegacy()) {
            if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta())
                settingsList.add(NavigationDrawerItem(ViewType.LEGACY_API_TOGGLE, false, context.getString(R.string.use_legacy_api)))
        }

        // Debug builds always get both the HTTP log toggle and the debug configuration toggle, in
        // that order.
        if (ApplicationUtils.isDebug()) {
            settingsList.add(NavigationDrawerItem(ViewType.DEBUG_HTTP_LOGS_TOGGLE, false, context.getString(R.string.enable_debug_http_logs)))
            settingsList.add(NavigationDrawerItem(ViewType.DEBUG_CONFIGURATION_TOGGLE, false, context.getString(R.string.use_debug_configuration)))
        }

        // The environment switcher is hidden while the legacy API is in use, even in debug builds,
        // and it also requires the environment setting to be enabled.
        if (ApplicationUtils.isDebug() && !LegacyApiUtils.useLegacyApi() && ApplicationUtils.enableEnvironmentAppSetting()) {
            settingsList.add(NavigationDrawerItem(ViewType.CHANGE_ENVIRONMENT, false, context.getString(R.string.settings_change_environment), environmentAppSetting.get()))
        }

        return settingsList
    }

    /**
     * This runs after the constructor properties are assigned, which loadList needs in order to
     * read the settings. The list is set before notifyDataSetChanged so that observers see the new
     * rows.
     */
    init {
        cachedItemList = loadList()
        notifyDataSetChanged()
    }
}

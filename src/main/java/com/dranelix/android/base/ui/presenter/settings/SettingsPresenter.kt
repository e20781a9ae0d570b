/*
 * Drives the settings screen: it fills the fragment's list with a SettingsAdapter built from the
 * injected app settings and brand, and routes each tap by the tapped row's ViewType to a fragment
 * or activity action. Country and language changes reach it through two observers that
 * onViewStateRestored subscribes to their state flows; each change rebuilds the list and toolbar
 * title, but only while the fragment is active. The nested Factory holds the same dependencies and
 * creates one presenter per fragment it is given.
 */
package com.dranelix.android.base.ui.presenter.settings

import javax.inject.Inject

import android.widget.AdapterView
import android.widget.ListView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.adapter.settings.SettingsAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow
import com.dranelix.android.base.ui.flow.state.LanguageChangedStateFlow
import com.dranelix.android.base.ui.fragment.settings.SettingsFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Language
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import com.dranelix.persistence.settings.CMFutureDateAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.EnvironmentLegacyAppSetting

/**
 * The connectivity flow is only handed to BasePresenter; the remaining parameters feed the adapter
 * and the two state-flow subscriptions.
 */
class SettingsPresenter(
        fragment: SettingsFragment,
        connectivityStateFlow: ConnectivityStateFlow,
        private val approxPriceNewAppSetting: ApproxPriceNewAppSetting,
        private val environmentLegacyAppSetting: EnvironmentLegacyAppSetting,
        private val environmentAppSetting: EnvironmentAppSetting,
        private val countryChangedStateFlow: CountryChangedOldStateFlow,
        private val languageChangedStateFlow: LanguageChangedStateFlow,
        private val cmFutureDateAppSetting: CMFutureDateAppSetting,
        private val brand: Brand
) : BasePresenter<SettingsFragment>(fragment, connectivityStateFlow) {

    /**
     * Both observers are created once per presenter and reused by the subscribe calls in
     * onViewStateRestored.
     */
    private val countryChangedObserver = RxUtils.getObserver<Country> { this.onCountryChanged(it) }
    private val languageChangedObserver = RxUtils.getObserver<Language> { this.onLanguageChanged(it) }

    /**
     * The new country or language value is ignored; any change triggers the same full rebuild.
     */
    private fun onCountryChanged(country: Country) = refreshView()

    private fun onLanguageChanged(language: Language) = refreshView()

    /**
     * The isActive check keeps settingsListView and the activity from being touched when the
     * fragment is not active; the title is fetched again so it reflects the current resources
     * after a language change.
     */
    private fun refreshView() {
        if (fragment.isActive()) {
            initialiseSettingsList(fragment.settingsListView)
            (fragment.activity as? SettingsActivity)?.setToolbarTitle(fragment.getString(R.string.settings_activity_title))
        }
    }

    fun initialiseSettingsList(listView: ListView) {
        // A hard cast: a host that is not a BaseActivity throws ClassCastException here, while the
        // toolbar update in refreshView simply skips non-SettingsActivity hosts.
        val activity = fragment.activity as BaseActivity

        // Each call builds a fresh adapter, so settings values are re-read on every country or
        // language change.
        listView.adapter = SettingsAdapter(
                activity,
                environmentLegacyAppSetting,
                environmentAppSetting,
                approxPriceNewAppSetting,
                cmFutureDateAppSetting,
                brand)

        // Every row is cast to NavigationDrawerItem, so the adapter must return that type from
        // getItemAtPosition.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, _ ->
            when (((parent.getItemAtPosition(position) as NavigationDrawerItem)).viewType) {
                // The system notification preferences open and the settings activity finishes, so
                // returning leads past this screen.
                ViewType.NOTIFICATION_SETTINGS -> {
                    activity.openSystemNotificationPreferences()
                    activity.finish()
                }
                ViewType.CHANGE_LANGUAGE -> fragment.onChangeLanguageButtonClick()
                ViewType.CHANGE_COUNTRY -> fragment.onChangeCountryButtonClick()
                // All toggle rows share one handler, which receives the tapped row view to tell
                // them apart.
                ViewType.NOTIFICATION_TOGGLE,
                ViewType.DEBUG_HTTP_LOGS_TOGGLE,
                ViewType.DEBUG_CONFIGURATION_TOGGLE,
                ViewType.DEBUG_CM_CACHE_TOGGLE,
                ViewType.DEBUG_PDP_V2_TOGGLE,
                ViewType.DEBUG_VISUAL_SEARCH_FASHION_LENS -> fragment.onToggleButtonClick(view)
                ViewType.CHANGE_ENVIRONMENT -> fragment.onChangeEnvironment()
                ViewType.APPROX_PRICE_CHANGE -> fragment.onChangeApproxPriceButtonClick()
                ViewType.CM_FUTURE_DATE -> fragment.onChangeCMDate()
                else -> L.d(this, "Click handling not supported")
            }
        }
    }

    /**
     * The observers get no country or language updates until this has been called; the fragment is
     * passed along with each subscription.
     */
    fun onViewStateRestored() {
        countryChangedStateFlow.subscribe(countryChangedObserver, fragment)
        languageChangedStateFlow.subscribe(languageChangedObserver, fragment)
    }

    /**
     * Everything except the fragment is injected here; create pairs these dependencies with the
     * fragment it is given.
     */
    class Factory @Inject constructor(
            connectivityStateFlow: ConnectivityStateFlow,
            private val approxPriceNewAppSetting: ApproxPriceNewAppSetting,
            private val environmentLegacyAppSetting: EnvironmentLegacyAppSetting,
            private val environmentAppSetting: EnvironmentAppSetting,
            private val countryChangedStateFlow: CountryChangedOldStateFlow,
            private val languageChangedStateFlow: LanguageChangedStateFlow,
            private val cmFutureDateAppSetting: CMFutureDateAppSetting,
            private val brand: Brand
    ) : BasePresenter.Factory<SettingsFragment, SettingsPresenter>(connectivityStateFlow) {
        /**
         * connectivityStateFlow is read back from BasePresenter.Factory, which stores it.
         */
        override fun create(fragment: SettingsFragment): SettingsPresenter {
            return SettingsPresenter(fragment,
                    connectivityStateFlow,
                    approxPriceNewAppSetting,
                    environmentLegacyAppSetting,
                    environmentAppSetting,
                    countryChangedStateFlow,
                    languageChangedStateFlow,
                    cmFutureDateAppSetting,
                    brand)
        }
    }
}

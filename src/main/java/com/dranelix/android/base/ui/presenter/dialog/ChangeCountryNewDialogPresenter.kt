/*
 * Drives a dialog that lets the user pick a new country and then applies the choice.
 * prepareRecyclerView fills the list from one of two sources, picked by the migration setting, and
 * stores the tapped row in selectedCountry. In the repository path, a tap with a non-empty bag
 * first fetches a bag preview; otherwise, and in the migration path, the fragment shows a
 * confirmation. onChangeCountry is then expected to run: it saves the choice, clears redirect
 * settings and reports both the old and new country to the fragment.
 */
package com.dranelix.android.base.ui.presenter.dialog

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.core.migration.MigrationHelper
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.adapter.country.CountryNewAdapter
import com.dranelix.android.base.ui.flow.bag.BagPreviewFlow
import com.dranelix.android.base.ui.flow.base.UiSafeObserver
import com.dranelix.android.base.ui.flow.country.CountryOnBoarding
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.dialog.ChangeCountryNewDialogFragment
import com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.AnalyticsUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.MigrationAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting
import com.obrario.configuration.pojo.Migration
import com.obrario.sdk.bag.model.BagPreview

import rx.functions.Action1

/**
 * The fragment and connectivity flow go to BasePresenter, which supplies fragment, subscriptions
 * and isConnected; the other dependencies are settings and data sources read or cleared during
 * selection and confirmation.
 */
class ChangeCountryNewDialogPresenter(
        fragment: ChangeCountryNewDialogFragment,
        connectivityStateFlow: ConnectivityStateFlow,
    private val countriesRepository: CountriesRepository,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val languageNewAppSetting: LanguageNewAppSetting,
    private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
    private val userRedirectCountryPdpAppSetting: UserRedirectCountryPdpAppSetting,
    private val migrationAppSetting: MigrationAppSetting,
    private val bagPreviewFlowFactory: BagPreviewFlow.Factory,
    private val bagCountAppSetting: BagCountAppSetting
) : BasePresenter<ChangeCountryNewDialogFragment>(fragment, connectivityStateFlow) {

    /**
     * Set only by a list item tap, so it stays null until the user picks a row; the getters and
     * onChangeCountry fall back when it is null.
     */
    private var selectedCountry: CountryEntity? = null
    /**
     * Filled by onChangeCountry before the new country is saved, so afterwards it holds the
     * country that was active before the change.
     */
    private var previousCountry: String? = null

    /**
     * Subscribes before publishing so the result of this publish reaches the observer; the
     * subscription goes into subscriptions so it is bounded by the presenter's lifetime.
     */
    private fun getBagPreview() {
        val bagPreviewFlow = bagPreviewFlowFactory.create()
        subscriptions.add(bagPreviewFlow
                .subscribe(UiSafeObserver(RxUtils.getObserver(Action1<BagPreview> { bagPreview ->
                    fragment.hideProgress()
                    // Both outcomes hide the progress shown by the tap handler; a failed preview
                    // still leads to the confirmation, so the change is never blocked by it.
                    fragment.showBagPreview(bagPreview)
                }, Action1<Throwable> {
                    fragment.hideProgress()
                    fragment.showConfirmation()
                }), fragment))
        )
        // With no selection the flow is published an empty ISO string.
        bagPreviewFlow.publish { selectedCountry?.countryIso ?: "" }
    }

    /**
     * Returns null instead of Unit when fragment is null, so callers get no error shown in that
     * case.
     */
    private fun showConnectionError(): Unit? = fragment?.let { fragment -> fragment.showError(fragment.getString(R.string.error_check_connection)) }

    fun getCurrentCountry(): String {
        // Lower-cased for comparison, e.g. a stored "GB" is returned as "gb".
        return countryNewAppSetting.get()!!.toLowerCase()
    }

    fun getPreviousCountry(): String? = previousCountry

    fun getSelectedCountry(): String? = selectedCountry?.countryIso?.toLowerCase()

    /**
     * The name is localized with the stored language ISO, or an empty string when no language is
     * stored.
     */
    fun getSelectedCountryName(): String? = selectedCountry?.let { country ->
        val currentLanguage = languageNewAppSetting.get()?.iso ?: ""
        CountryUtils.getCountryDisplayName(country, currentLanguage)
    }

    fun onChangeCountry() {
        // Read before saving, so it captures the old value; e.g. stored "GB" with a chosen "FR"
        // yields onSuccess("GB", "FR").
        previousCountry = countryNewAppSetting.get()
        // Without a selection the app's default country ISO resource is saved instead.
        val currentCountry = selectedCountry?.countryIso ?: fragment.getString(R.string.default_country_iso)
        // Both redirect settings are cleared so values tied to the old country do not carry over.
        userRedirectCountryAppSetting.drop()
        userRedirectCountryPdpAppSetting.drop()
        CountryUtils.getInstance().saveCurrentCountryAndLanguage(currentCountry)
        val currentFragmentName = (fragment.activity as BaseActionBarActivity).getCurrentFragment()
        AnalyticsUtils.getInstance().trackEvent(currentFragmentName, "Country change - successful");

        // Reports the raw selectedCountry ISO, so with no selection the fragment receives an empty
        // string even though the default country was saved.
        fragment.onSuccess(previousCountry ?: "", selectedCountry?.countryIso ?: "")
    }

    /**
     * Shows progress at once; each path hides it only after a non-empty list is bound.
     */
    fun prepareRecyclerView(changeCountryRecyclerView: RecyclerView) {
        fragment?.showProgress()

        // The countries field of the stored Migration decides between the combined live data and
        // the repository as the list source.
        if (MigrationHelper.isMigrationOngoing((migrationAppSetting.get() as Migration).countries)) {
            val combinedCountriesLiveData = CombinedCountriesLiveData()
            combinedCountriesLiveData.observe(fragment, Observer {
                when (it?.status) {
                    // Resource status 0: data loaded
                    0 -> {
                        (it.data?.list as? CountryOnBoarding)?.let { combinedCountryList ->
                            if (combinedCountryList.countries.isEmpty()) {
                                showConnectionError()
                            } else {
                                val currentCountry = countryNewAppSetting.get()!!
                                val adapter = CountryNewAdapter(combinedCountryList.countries.values.toList(), currentCountry, languageNewAppSetting.get()?.iso ?: "")
                                changeCountryRecyclerView.adapter = adapter
                                // In this path a tap goes straight to the confirmation, with no
                                // bag preview and no progress step.
                                RecyclerItemClick.add(changeCountryRecyclerView).setOnItemClickListener { recyclerView: RecyclerView, position: Int, _: View ->
                                    selectedCountry = (recyclerView.adapter as CountryNewAdapter).getCountry(position)
                                    fragment?.trackCeddlChangedCountry()
                                    fragment?.showConfirmation()
                                }
                                fragment?.hideProgress()
                            }
                        }
                    }
                    // Resource status 2: loading failed
                    2 -> {
                        L.e(this, Throwable("Could not fetch combined list of countries"))
                        showConnectionError()
                    }
                }
            })
        } else {
            // Loading is started before observing so the observer receives the loaded list from
            // pojoLiveData.
            countriesRepository.loadData()
            countriesRepository.pojoLiveData.observe(fragment, Observer { countryList ->
                if (countryList == null) {
                    showConnectionError()
                } else {
                    // An empty list while online keeps the progress visible and waits for a later
                    // emission; offline it shows the connection error at once.
                    if (countryList.isEmpty()) {
                        if (isConnected) {
                            fragment?.showProgress()
                        } else fragment?.showError(fragment.getString(R.string.error_check_connection))

                    } else {
                        val currentCountry = countryNewAppSetting.get()!!
                        val adapter = CountryNewAdapter(countryList, currentCountry, languageNewAppSetting.get()?.iso ?: "")
                        changeCountryRecyclerView.adapter = adapter
                        RecyclerItemClick.add(changeCountryRecyclerView).setOnItemClickListener { recyclerView: RecyclerView, position: Int, _: View ->
                            selectedCountry = (recyclerView.adapter as CountryNewAdapter).getCountry(position)
                            fragment?.trackCeddlChangedCountry()
                            fragment?.showProgress()
                            // Only a positive stored bag count triggers the preview request;
                            // otherwise the confirmation is shown right away.
                            if (bagCountAppSetting.get()!! > 0) {
                                getBagPreview()
                            } else {
                                fragment?.hideProgress()
                                fragment?.showConfirmation()
                            }
                        }
                        fragment?.hideProgress()
                    }
                }
            })
        }
    }

    /**
     * Holds every presenter dependency except the fragment, so a presenter can be built per
     * fragment instance.
     */
    class Factory(
            connectivityStateFlow: ConnectivityStateFlow,
            private val countriesRepository: CountriesRepository,
            private val countryNewAppSetting: CountryNewAppSetting,
            private val languageNewAppSetting: LanguageNewAppSetting,
            private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
            private val userRedirectCountryPdpAppSetting: UserRedirectCountryPdpAppSetting,
            private val migrationAppSetting: MigrationAppSetting,
            private val bagPreviewFlowFactory: BagPreviewFlow.Factory,
            private val bagCountAppSetting: BagCountAppSetting
    ) : BasePresenter.Factory<ChangeCountryNewDialogFragment, ChangeCountryNewDialogPresenter>(connectivityStateFlow) {
        /**
         * Passes the dependencies in the constructor's order, with the given fragment first.
         */
        override fun create(fragment: ChangeCountryNewDialogFragment) = ChangeCountryNewDialogPresenter(fragment, connectivityStateFlow, countriesRepository, countryNewAppSetting, languageNewAppSetting,
                userRedirectCountryAppSetting, userRedirectCountryPdpAppSetting, migrationAppSetting, bagPreviewFlowFactory, bagCountAppSetting)
    }
}

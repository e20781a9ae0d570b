/*
 * Runs the country-picker dialog by loading countries from the repository and observing them
 * against the fragment's lifecycle. When the list arrives it either shows a connection error or
 * builds a sorted list with pinned countries on top and binds it. A tapped row is held as the
 * selection and the fragment is asked to confirm. onChangeCountry then persists that selection to
 * both the app setting and the store info, tracks the change and reports success, so it depends on
 * a tap having happened first.
 */
package com.dranelix.android.apps.ui.presenter.dialog

import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.apps.ui.adapter.country.CountryNewAdapter
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryNewDialogFragment
import com.dranelix.android.apps.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.ui.repository.CountriesRepository
import com.dranelix.android.apps.utils.AnalyticsUtils
import com.dranelix.android.apps.utils.RecyclerItemClick
import com.obrario.sdk.core.application.StoreInfo
import javax.inject.Inject

class ChangeCountryNewDialogPresenter(fragment: ChangeCountryNewDialogFragment,
                                      connectivityStateFlow: ConnectivityStateFlow,
                                      uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                      private val countriesRepository: CountriesRepository,
                                      private val countryNewAppSetting: CountryNewAppSetting,
                                      private val storeInfo: StoreInfo
                                      )
    : BasePresenter<ChangeCountryNewDialogFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * Set only by the row click listener and stays null until a row is tapped, which is what
     * onChangeCountry and getSelectedCountry read.
     */
    private var selectedCountry: Country? = null
    var previousCountry: String? = null
        private set

    fun prepareRecyclerView(changeCountryRecyclerView: RecyclerView) {
        if (fragment != null) {
            fragment.showProgress()
        }

        // Loading is triggered before observing, so the observer receives whatever the repository
        // publishes for this fetch.
        countriesRepository.loadData()
        countriesRepository.getPojoLiveData().observe(fragment, Observer { countries ->
            if (countries != null) {
                // An error is shown only when the list is empty and there is no connection; an
                // empty list while connected still builds an empty adapter and hides the progress.
                if (countries.isEmpty() && !isConnected()) {
                    if (fragment != null) {
                        fragment.showError(fragment.getString(R.string.error_check_connection))
                    }
                } else {
                    val sortedCountries = countries.toMutableList()
                    // Uses Country's own natural ordering.
                    sortedCountries.sort()
                    // Pinned countries are repeated at the top of the sorted list
                    val firstMatches = sortedCountries.filter{FIRST_COUNTRIES.contains(it.countryIso)}
                    // The pinned entries are copies, so they also stay in their sorted place:
                    // sorted [DE, GB, US] gives firstMatches [GB, US] in sorted order, and the
                    // final list is [GB, US, DE, GB, US].
                    sortedCountries.addAll(0, firstMatches)
                    // The adapter receives the currently saved country code alongside the list.
                    val adapter = CountryNewAdapter(sortedCountries, countryNewAppSetting.get())
                    changeCountryRecyclerView.adapter = adapter

                    RecyclerItemClick.add(changeCountryRecyclerView)
                            .setOnItemClickListener { recyclerView, position, _ ->
                                selectedCountry = (recyclerView.adapter as CountryNewAdapter).getCountry(position)
                                fragment.trackCeddlChangedCountry()
                                fragment.showConfirmation()
                            }

                    if (fragment != null) {
                        fragment.hideProgress()
                    }
                }
            }
        })
    }

    /**
     * Lowercased so it can be compared directly with getSelectedCountry, which lowercases too.
     */
    val currentCountry: String?
        get() = countryNewAppSetting.get().toLowerCase()

    fun getSelectedCountry(): String? = selectedCountry?.countryIso?.toLowerCase()

    fun onChangeCountry() {
        // Saves the ISO code as it is, not lowercased, and saves null if no row was tapped.
        countryNewAppSetting.save(selectedCountry?.countryIso)
        // Falls back to DEFAULT_COUNTRY, "GB", when there is no selection or it has no ISO code.
        storeInfo.setCountryCode(selectedCountry?.countryIso ?: DEFAULT_COUNTRY)
        AnalyticsUtils.getInstance().trackEvent((fragment.activity as BaseActionBarActivity).currentFragment, "Country change - successful")
        fragment.onSuccess()
    }

    class Factory @Inject
    constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                connectivityStateFlow: ConnectivityStateFlow,
                private val countriesRepository: CountriesRepository,
                private val countryNewAppSetting: CountryNewAppSetting,
                private val storeInfo: StoreInfo
                )
        : BasePresenter.Factory<ChangeCountryNewDialogFragment, ChangeCountryNewDialogPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        override fun create(fragment: ChangeCountryNewDialogFragment): ChangeCountryNewDialogPresenter {
            return ChangeCountryNewDialogPresenter(fragment,
                    connectivityStateFlow,
                    uncaughtExceptionHandler
                    , countriesRepository
                    , countryNewAppSetting
                    , storeInfo)
        }

    }

    companion object {
        private var DEFAULT_COUNTRY = "GB"
        internal val FIRST_COUNTRIES = listOf("US", "GB")
    }
}

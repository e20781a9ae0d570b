/*
 * Presenter for the language-choice dialog. It shows the languages of the currently stored country
 * and saves the one the user picks. prepareRecyclerView loads the country list, finds the country
 * whose ISO matches the stored one (ignoring case) and keeps its languages that pass
 * filterSupported. It then fills the list with a LanguageAdapter whose item clicks go to submit.
 * submitDefaultLanguage instead reads the country through CountryDao and submits the suggested
 * language without user input. Empty results either show a connection error or are reported to the
 * tracker as non-fatal errors. The nested Factory supplies the shared dependencies so that a
 * presenter can be built per fragment.
 */
package com.dranelix.android.base.ui.presenter.dialog

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.language.LanguageAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.dialog.LanguageDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.await
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.filterSupported
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageManagementSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Presenter class for [LanguageDialogFragment]
 */
class LanguageDialogPresenter(fragment: LanguageDialogFragment?,
                              flow: ConnectivityStateFlow?,
                              private val languageNewAppSetting: LanguageNewAppSetting,
                              private val countryNewAppSetting: CountryNewAppSetting,
                              private val languageManagementSetting: LanguageManagementSetting,
                              private val countryDao: CountryDao,
                              private val countriesRepository: CountriesRepository,
                              private val appTracker: TrackerFacade) : BasePresenter<LanguageDialogFragment>(fragment, flow) {

    /**
     * Progress is shown first and hidden only on the success path; every failure path replaces it
     * with showError instead. The LiveData is observed with the fragment as lifecycle owner, so
     * each emission rebuilds the adapter while the fragment is active.
     */
    fun prepareRecyclerView(languageRecyclerView: RecyclerView) {
        fragment?.showProgress()
        countriesRepository.loadData()
        countriesRepository.pojoLiveData.observe(fragment, Observer { countries ->
            if (countries.isNotNullOrEmpty() && isConnected()) {
                val currentCountry = countryNewAppSetting.get()
                // For example, a stored country "de" matches countryIso "DE". If no country
                // matches, or the match has null languages, allLanguages becomes empty and the
                // error branch below runs.
                val allLanguages = countries.firstOrNull { country -> country.countryIso.equals(currentCountry, true) }
                        ?.languages?.filterSupported() ?: emptyList()
                if (allLanguages.isNotEmpty()) {
                    // When no language is saved, an empty ISO is passed to the adapter as the
                    // current language.
                    val currentLanguageIso = languageNewAppSetting.get()?.iso ?: ""
                    // The adapter receives the debug flag, the current ISO and the display-name
                    // function; each item click is forwarded to submit.
                    languageRecyclerView.adapter = LanguageAdapter(allLanguages, ApplicationUtils.isDebug(), currentLanguageIso,
                            LanguageUtils.Companion::getLanguageDisplayNameInLanguage) { language ->
                        submit(language)
                    }
                    fragment?.hideProgress()
                } else {
                    fragment?.showError(fragment!!.getString(R.string.error_check_connection))
                    // A non-empty country list with no usable languages for the current country is
                    // both shown as an error and reported as a non-fatal error.
                    appTracker.trackNonFatal(IllegalStateException("Language dialog for \"$currentCountry\" has no languages available"))
                }
            } else {
                fragment?.showError(fragment!!.getString(R.string.error_check_connection))
            }
        })
    }

    fun submit(language: Language) {
        // The language is saved and the change flag set before the dialog closes (as the fragment
        // does on a saved language), so it closes with the new state in place.
        LanguageUtils.getInstance().saveLanguage(language)
        languageManagementSetting.setIsAppLanguageChanged(true)
        fragment.dismiss()
    }

    /**
     * Runs on the main dispatcher inside the fragment's lifecycleScope, so the work is tied to the
     * fragment's lifecycle; await suspends until the DAO returns the country.
     */
    fun submitDefaultLanguage() {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val currentCountry = countryNewAppSetting.get()
            val country = countryDao.getCountry(currentCountry).await()
            if (country != null) {
                // The same filterSupported step as the list path, so the default is chosen only
                // from languages the dialog could have shown.
                val languages = country.languages?.filterSupported()
                // Null languages become an empty list; the suggestion is based on the country's
                // preferredLanguage, and a null suggestion means nothing is submitted.
                val suggestedLanguage = LanguageUtils.getInstance().getSuggestedLanguage(languages ?: emptyList(), country.preferredLanguage)
                if (suggestedLanguage != null) {
                    submit(suggestedLanguage)
                } else {
                    appTracker.trackNonFatal(IllegalStateException("Language not available dialog for \"$currentCountry\" has no languages available"))
                }
            } else {
                // Neither failure branch dismisses the dialog; the problem is only recorded as a
                // non-fatal error.
                appTracker.trackNonFatal(IllegalStateException("Language not available dialog \"$currentCountry\" country not available"))
            }
        }
    }

    /**
     * Holds every dependency except the fragment, so the base factory can create a presenter for
     * each fragment instance.
     */
    class Factory(flow: ConnectivityStateFlow?,
                  private val languageNewAppSetting: LanguageNewAppSetting,
                  private val countryNewAppSetting: CountryNewAppSetting,
                  private val languageManagementSetting: LanguageManagementSetting,
                  private val countryDao: CountryDao,
                  private val countriesRepository: CountriesRepository,
                  private val appTracker: TrackerFacade) : BasePresenter.Factory<LanguageDialogFragment, LanguageDialogPresenter>(flow) {

        override fun create(fragment: LanguageDialogFragment?): LanguageDialogPresenter {
            return LanguageDialogPresenter(fragment, connectivityStateFlow, languageNewAppSetting, countryNewAppSetting, languageManagementSetting, countryDao, countriesRepository, appTracker)
        }

    }

}

/*
 * Loads the country list through the repository and shows the languages supported by the stored
 * country in a RecyclerView. The loaded list is observed as LiveData tied to the fragment's
 * lifecycle, and the country is matched against the country setting. A tap on a row writes the
 * chosen language and its locale into the shared CountryUtils instance and then calls the
 * fragment's onSuccess. A separate path reads the country from the DAO on a UI coroutine to fill
 * defaultLanguage and set a confirmation text. The Factory holds the injected dependencies and
 * builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.dialog

import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.database.room.dao.CountryDao
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.android.apps.core.database.room.entity.Language
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting
import com.dranelix.android.apps.ui.adapter.language.LanguageAdapter
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.dialog.LanguageDialogFragment
import com.dranelix.android.apps.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.ui.repository.CountriesRepository
import com.dranelix.android.apps.utils.CountryUtils
import com.dranelix.android.apps.utils.LanguageUtils
import com.dranelix.android.apps.utils.RecyclerItemClick
import com.dranelix.android.apps.utils.await
import com.dranelix.android.apps.utils.filterSupported

import javax.inject.Inject

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class LanguageDialogPresenter(fragment: LanguageDialogFragment?,
                              uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                              connectivityStateFlow: ConnectivityStateFlow?,
                              private val languageNewAppSetting: LanguageNewAppSetting,
                              private val countryNewAppSetting: CountryNewAppSetting,
                              private val countryDao: CountryDao,
                              private val countriesRepository: CountriesRepository)
    : BasePresenter<LanguageDialogFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * Holds Language.DEFAULT until showLanguageNotSupportedMessage finishes its DAO lookup, so any
     * read before that sees the default.
     */
    var defaultLanguage: Language = Language.DEFAULT
        private set

    /**
     * Progress is shown before loading starts and is hidden only when a non-empty language list is
     * bound; every other outcome shows the connection error instead.
     */
    fun prepareRecyclerView(languageRecyclerView: RecyclerView) {
        fragment?.showProgress()
        countriesRepository.loadData()

        // The observer is bound to the fragment's lifecycle, and onChanged runs on each emission,
        // so each new list rebuilds the adapter and the click listener.
        countriesRepository.getPojoLiveData().observe(fragment, object : Observer<List<Country>> {
            override fun onChanged(countries: List<Country>?) {
                // A null list, an empty list and being offline all take the same error path, even
                // when a list was delivered.
                if (countries == null || countries.isEmpty() || isConnected().not()) {
                    fragment?.showError(fragment.getString(R.string.error_check_connection))
                    return
                }

                // The ISO match ignores case, so "gb" matches "GB", and the first matching country
                // wins if several share a code.
                val currentCountry = countries.firstOrNull { it.countryIso.equals(countryNewAppSetting.get(), true) }
                // With no matching country or a null language list this yields an empty list,
                // which leads to the error branch below.
                val languages = if (currentCountry != null && currentCountry?.languages != null) {
                    currentCountry.languages.filterSupported(currentCountry)
                } else emptyList()
                // Only the ISO code of the stored language is passed to the adapter together with
                // the list.
                val currentLanguage = languageNewAppSetting.get().iso

                languageRecyclerView.adapter = LanguageAdapter(languages, currentLanguage)

                RecyclerItemClick.add(languageRecyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
                    override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View?) {
                        // The listener reads whichever adapter is on the view when the click
                        // happens, so it needs a LanguageAdapter to be set there.
                        val adapter = recyclerView.adapter as LanguageAdapter
                        val selectedLanguage = adapter.getLanguage(position)
                        submit(selectedLanguage)
                    }
                })

                if (languages.isNotEmpty()) {
                    languageRecyclerView.adapter = LanguageAdapter(languages, currentLanguage)

                    RecyclerItemClick.add(languageRecyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
                        override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View?) {
                            val adapter = recyclerView.adapter as LanguageAdapter
                            val selectedLanguage = adapter.getLanguage(position)
                            submit(selectedLanguage)
                        }
                    })
                    fragment?.hideProgress()
                } else {
                    fragment?.showError(fragment.getString(R.string.error_check_connection))
                    return
                }
            }
        })
    }


    /**
     * The language and its locale come from the same Language object, so the two CountryUtils
     * values stay in step before the fragment is told of success.
     */
    fun submit(language: Language) {
        CountryUtils.getInstance().currentLanguage = language
        CountryUtils.getInstance().currentLocale = language.locale
        fragment.onSuccess()
    }

    fun showLanguageNotSupportedMessage(confirmationTextView: TextView) {
        // The coroutine runs on the UI dispatcher, and await suspends rather than blocks, so the
        // TextView can be updated directly once the lookup returns.
        launch(UI) {
            val currentCountry = countryDao.getCountry(countryNewAppSetting.get()).await()
            defaultLanguage = LanguageUtils.getInstance().getDefaultLanguageForCountry(currentCountry)
            confirmationTextView.text = fragment.getString(R.string.change_language_not_supported)
        }
    }

    /**
     * Dagger supplies every dependency except the fragment, which create receives at runtime.
     */
    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                      connectivityStateFlow: ConnectivityStateFlow?,
                                      private val languageNewAppSetting: LanguageNewAppSetting,
                                      private val countryNewAppSetting: CountryNewAppSetting,
                                      private val countryDao: CountryDao,
                                      private val countriesRepository: CountriesRepository)
        : BasePresenter.Factory<LanguageDialogFragment, LanguageDialogPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {
        override fun create(fragment: LanguageDialogFragment?): LanguageDialogPresenter {
            return LanguageDialogPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, languageNewAppSetting, countryNewAppSetting, countryDao, countriesRepository)
        }
    }
}

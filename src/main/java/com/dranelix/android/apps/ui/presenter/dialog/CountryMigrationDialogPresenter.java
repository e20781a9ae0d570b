/*
 * Drives a country-picker dialog that moves the user's country from a legacy setting to a new one.
 * populateCountries fills a Spinner from the countries repository, first loading and observing its
 * LiveData when nothing is cached. setCountries sorts the list, installs the adapter and selects a
 * row once MigrationHelper reports how the legacy country is supported. saveCountryIso then writes
 * the choice to the new setting and StoreInfo and drops the legacy setting.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import android.widget.Spinner;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.android.apps.core.migration.MigrationHelper;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.ui.adapter.spinner.CountrySpinnerNewAdapter;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.migration.CountryMigrationDialogFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.apps.utils.StringUtils;
import com.obrario.sdk.core.application.StoreInfo;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CountryMigrationDialogPresenter extends BasePresenter<CountryMigrationDialogFragment> {

    private final CountryNewAppSetting countryNewAppSetting;
    private final CountryOldAppSetting countryOldAppSetting;
    private final CountriesRepository countriesRepository;
    private final StoreInfo storeInfo;

    /**
     * Read from app resources through the NapApplication singleton when the presenter is built, so
     * the application instance must already exist; it is the selection used for support code 1 or
     * any unknown code.
     */
    private final String DEFAULT_COUNTRY_ISO = NapApplication.getInstance().getString(R.string.default_country_iso);

    CountryMigrationDialogPresenter(CountryMigrationDialogFragment fragment,
                                    ConnectivityStateFlow connectivityStateFlow,
                                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                    CountriesRepository countriesRepository,
                                    CountryNewAppSetting countryNewAppSetting,
                                    CountryOldAppSetting countryOldAppSetting,
                                    StoreInfo storeInfo) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.countriesRepository = countriesRepository;
        this.countryNewAppSetting = countryNewAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
        this.storeInfo = storeInfo;
    }

    /**
     * Cached countries fill the spinner at once. For a null or empty cache the repository is asked
     * to load, and the observer fills the spinner with the fragment as lifecycle owner, again on
     * each later value while the fragment is active.
     */
    public void populateCountries(Spinner countrySpinner, String defaultCountryIso) {
        List<Country> countries = (List) countriesRepository.getPojoLiveData().getValue();
        if (countries == null || countries.isEmpty()) {
            countriesRepository.loadData();
            countriesRepository.getPojoLiveData().observe(fragment, (countriesResponse) -> setCountries(countrySpinner, (List<Country>) countriesResponse, defaultCountryIso));
        } else {
            setCountries(countrySpinner, countries, defaultCountryIso);
        }
    }

    private void setCountries(Spinner countrySpinner, List<Country> countries, String defaultCountryIso) {
        // Sorts in place by Country's natural order; the adapter and the selection loop below use
        // this same sorted list, so a loop index is a valid spinner position.
        Collections.sort(countries);
        countrySpinner.setAdapter(new CountrySpinnerNewAdapter(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, countries));
        // The passed default wins only when no legacy country is stored and the default is
        // non-empty; with a stored legacy country the argument is ignored even when it is set.
        String countryIso = (!countryOldAppSetting.exists() && StringUtils.isNotNullOrEmpty(defaultCountryIso)) ? defaultCountryIso : countryOldAppSetting.get().getCountryIso();
        MigrationHelper.Companion.getCountrySupport(countries, countryIso, (countrySupport) -> {
            MigrationHelper.Companion.getLogsBuilder().setLegacyCountryIso(countryIso);

            String defaultCountry = DEFAULT_COUNTRY_ISO;

            // 1: not supported, 2: supported, 3: exception country
            switch (countrySupport) {
                case 1:
                    defaultCountry = DEFAULT_COUNTRY_ISO;
                    MigrationHelper.Companion.getLogsBuilder().appendToPath("not supported " + defaultCountry);
                    break;
                case 2:
                    defaultCountry = countryIso;
                    MigrationHelper.Companion.getLogsBuilder().appendToPath("supported " + defaultCountry);
                    break;
                case 3:
                    defaultCountry = MigrationHelper.Companion.getExceptionCountryDefault(countryIso);
                    MigrationHelper.Companion.getLogsBuilder().appendToPath("exception " + defaultCountry);
                    break;
                default:
                    break;
            }

            // Selects the first row whose ISO matches ignoring case; for example, sorted rows with
            // ISOs A, B and C and a chosen "b" select index 1. With no match, setSelection is not
            // called and the spinner keeps its current selection.
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCountryIso().equalsIgnoreCase(defaultCountry)) {
                    countrySpinner.setSelection(i);
                    break;
                }
            }
            return null;
        });
    }

    /**
     * After the drop, countryOldAppSetting.exists() is false, so a later populateCountries call
     * selects from its defaultCountryIso argument instead.
     */
    public void saveCountryIso(String countryIso) {
        MigrationHelper.Companion.getLogsBuilder().appendToPath("saved country selection");
        countryNewAppSetting.save(countryIso);
        storeInfo.setCountryCode(countryIso);
        countryOldAppSetting.drop();
    }

    /**
     * Holds the injected dependencies so create can build one presenter per fragment; its
     * constructor takes the exception handler before the connectivity flow, while create passes
     * them to the presenter in the opposite order.
     */
    public static class Factory extends BasePresenter.Factory<CountryMigrationDialogFragment, CountryMigrationDialogPresenter> {

        private final CountriesRepository countriesRepository;
        private final CountryNewAppSetting countryNewAppSetting;
        private final CountryOldAppSetting countryOldAppSetting;
        private final StoreInfo storeInfo;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       CountriesRepository countriesRepository,
                       CountryNewAppSetting countryNewAppSetting,
                       CountryOldAppSetting countryOldAppSetting,
                       StoreInfo storeInfo) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.countriesRepository = countriesRepository;
            this.countryNewAppSetting = countryNewAppSetting;
            this.countryOldAppSetting = countryOldAppSetting;
            this.storeInfo = storeInfo;
        }

        @Override
        public CountryMigrationDialogPresenter create(CountryMigrationDialogFragment fragment) {
            return new CountryMigrationDialogPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, countriesRepository, countryNewAppSetting, countryOldAppSetting, storeInfo);
        }
    }
}

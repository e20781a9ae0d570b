/*
 * Drives a country-selection dialog used during migration. populateCountries gets the country
 * list, loading it first if the repository holds none, sorts it into a spinner and preselects one
 * entry. The entry depends on a legacy stored country or the given ISO code, and on how
 * MigrationHelper classifies support for it; each branch is written to the migration log.
 * saveCountryIso commits the choice: it resets the session, clears the legacy API flag, stores the
 * country and drops the legacy country setting. The nested, injected Factory builds one presenter
 * per fragment.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import javax.inject.Inject;

import android.widget.Spinner;

import com.dranelix.android.base.R;
import com.dranelix.android.base.core.migration.MigrationFlavourHelper;
import com.dranelix.android.base.core.migration.MigrationHelper;
import com.dranelix.android.base.ui.adapter.spinner.CountrySpinnerNewAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.migration.CountryMigrationDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.persistence.database.room.entity.CountryEntity;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryMigrationDialogPresenter extends BasePresenter<CountryMigrationDialogFragment> {
    private final CountriesRepository countriesRepository;
    private final CountryOldAppSetting countryOldAppSetting;
    /**
     * Set only in the constructor and used by saveCountryIso to reset the session.
     */
    private AppSessionStore appSessionStore;

    private void setCountries(Spinner spinner, List<CountryEntity> countries, String countryIso) {
        // Reorders the passed list itself rather than a copy, so the indices searched below follow
        // the sorted order shown in the spinner.
        Collections.sort(countries);
        spinner.setAdapter(new CountrySpinnerNewAdapter(fragment.requireContext(), R.layout.spinner_dropdown_item, countries, new ArrayList<>()));
        // The legacy setting takes priority: its ISO code is used when it exists, or when
        // countryIso is null or empty. For example, with no legacy setting and countryIso "ES",
        // finalIso is "ES".
        final String finalIso = countryOldAppSetting.exists() || !StringUtils.isNotNullOrEmpty(countryIso) ? countryOldAppSetting.get().getCountryIso() : countryIso;
        MigrationHelper.Companion.getCountrySupport(countries, finalIso, countryMigration -> {
            MigrationHelper.Companion.getLogsBuilder().setLegacyCountryIso(finalIso);
            // The default ISO string resource is the fallback. It is kept for NOT_SUPPORTED and
            // for any outcome the switch does not match.
            String countryIsoSelection = fragment.getString(R.string.default_country_iso);
            switch (countryMigration) {
                case SUPPORTED:
                    countryIsoSelection = finalIso;
                    MigrationHelper.Companion.getLogsBuilder().appendToPath("supported " + countryIsoSelection);
                    break;
                case EXCEPTION:
                    // Exception countries are mapped through MigrationFlavourHelper instead of
                    // using finalIso directly.
                    countryIsoSelection = MigrationFlavourHelper.getExceptionCountryDefault(finalIso);
                    MigrationHelper.Companion.getLogsBuilder().appendToPath("exception " + countryIsoSelection);
                    break;
                case NOT_SUPPORTED:
                    MigrationHelper.Companion.getLogsBuilder().appendToPath("not supported " + countryIsoSelection);
                    break;
            }
            // Case-insensitive linear scan that selects the first matching index. If nothing
            // matches, the spinner keeps its current selection.
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCountryIso().equalsIgnoreCase(countryIsoSelection)) {
                    spinner.setSelection(i);
                    break;
                }
            }
            // The callback's return value is null; only its side effects matter.
            return null;
        });
    }

    public void populateCountries(Spinner spinner, String countryIso) {
        // A list already held by the LiveData fills the spinner at once. Otherwise loadData is
        // triggered and the observer fills the spinner when data arrives.
        List<? extends CountryEntity> countries = countriesRepository.getPojoLiveData().getValue();
        if (null == countries || countries.isEmpty()) {
            countriesRepository.loadData();
            // The observer stays attached for the fragment's lifecycle, so each later emission
            // sorts the list again and rebuilds the adapter and selection. The cast from the
            // wildcard list is unchecked.
            countriesRepository.getPojoLiveData().observe(fragment, (List<? extends CountryEntity> countryEntities) -> {
                setCountries(spinner, (List<CountryEntity>) countryEntities, countryIso);
            });
        } else setCountries(spinner, (List<CountryEntity>) countries, countryIso);
    }

    public void saveCountryIso(String countryIso) {
        // The session reset and legacy API flag come before the new country is stored. The legacy
        // country setting is dropped last, so setCountries no longer prefers it afterwards.
        appSessionStore.reset();
        LegacyApiUtils.setUseLegacyApi(false);
        CountryUtils.getInstance().saveCurrentCountryAndLanguage(countryIso, null);
        countryOldAppSetting.drop();
        MigrationHelper.Companion.getLogsBuilder().appendToPath("saved country selection");
    }

    /**
     * Private, so presenters are built only through the nested Factory.
     */
    private CountryMigrationDialogPresenter(CountryMigrationDialogFragment fragment, ConnectivityStateFlow connectivityStateFlow, CountriesRepository countriesRepository, CountryOldAppSetting countryOldAppSetting, AppSessionStore appSessionStore) {
        super(fragment, connectivityStateFlow);
        this.countriesRepository = countriesRepository;
        this.countryOldAppSetting = countryOldAppSetting;
        this.appSessionStore = appSessionStore;
    }

    /**
     * Injected with the shared dependencies, then create pairs them with a fragment and
     * connectivityStateFlow from the base factory.
     */
    public static class Factory extends BasePresenter.Factory<CountryMigrationDialogFragment, CountryMigrationDialogPresenter> {
        private final CountriesRepository countriesRepository;
        private final CountryOldAppSetting countryOldAppSetting;
        private final AppSessionStore appSessionStore;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, CountriesRepository countriesRepository, CountryOldAppSetting countryOldAppSetting, AppSessionStore appSessionStore) {
            super(connectivityStateFlow);
            this.countriesRepository = countriesRepository;
            this.countryOldAppSetting = countryOldAppSetting;
            this.appSessionStore = appSessionStore;
        }

        @Override
        public CountryMigrationDialogPresenter create(CountryMigrationDialogFragment fragment) {
            return new CountryMigrationDialogPresenter(fragment, connectivityStateFlow, countriesRepository, countryOldAppSetting, appSessionStore);
        }
    }
}

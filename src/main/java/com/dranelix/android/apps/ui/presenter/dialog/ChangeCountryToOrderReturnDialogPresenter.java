/*
 * Backs a country-change dialog. loadCountry watches the countries repository and remembers the
 * entry whose ISO code matches the one given, and getCountry returns that entry. onChangeCountry
 * saves a chosen country to the app setting and the store info, asks the application to refresh
 * its dependencies, then reports success to the fragment. The remembered country is set only
 * inside the observer callback, so getCountry returns null until the repository has emitted a list
 * containing the code. The nested Factory holds the injected collaborators and builds one
 * presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.obrario.sdk.core.application.StoreInfo;

import javax.inject.Inject;

public class ChangeCountryToOrderReturnDialogPresenter
        extends BasePresenter<ChangeCountryToOrderReturnDialogFragment> {

    private final CountriesRepository countriesRepository;
    private final CountryNewAppSetting countryNewAppSetting;
    private final StoreInfo storeInfo;

    /**
     * Written only from the LiveData observer and never cleared when a later emission lacks the
     * code, so it keeps the last match seen.
     */
    private Country country;

    ChangeCountryToOrderReturnDialogPresenter(ChangeCountryToOrderReturnDialogFragment changeCountryDialogFragment,
                                              ConnectivityStateFlow connectivityStateFlow,
                                              Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                              CountriesRepository countriesRepository,
                                              CountryNewAppSetting countryNewAppSetting,
                                              StoreInfo storeInfo) {
        super(changeCountryDialogFragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.countriesRepository = countriesRepository;
        this.countryNewAppSetting = countryNewAppSetting;
        this.storeInfo = storeInfo;
    }

    public Country getCountry() {
        return country;
    }

    public void loadCountry(final String iso2Code) {
        // Uses the fragment as lifecycle owner, and rescans the whole list on each emission.
        // iso2Code must be non-null because equals is called on it. The loop does not stop at the
        // first match, so when two entries share the code the later one is kept.
        countriesRepository.getPojoLiveData().observe(fragment, countries -> {
            if (countries != null) {
                for (Country country : countries) {
                    if (iso2Code.equals(country.getCountryIso())) {
                        this.country = country;
                    }
                }
            }
        });
    }

    public void onChangeCountry(Country countryNew) {
        // A null country skips the save and the refresh, but the fragment is still told the change
        // succeeded.
        if (countryNew != null) {
            countryNewAppSetting.save(countryNew.getCountryIso());
            storeInfo.setCountryCode(countryNew.getCountryIso());
            NapApplication.getInstance().refreshAllDependencies();
        }

        fragment.onSuccess();
    }

    /**
     * Keeps the repository, setting and store info so that each created presenter receives the
     * same injected objects.
     */
    public static class Factory extends BasePresenter.Factory<ChangeCountryToOrderReturnDialogFragment, ChangeCountryToOrderReturnDialogPresenter> {

        private final CountriesRepository countriesRepository;
        private final CountryNewAppSetting countryNewAppSetting;
        private final StoreInfo storeInfo;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       CountriesRepository countriesRepository,
                       CountryNewAppSetting countryNewAppSetting,
                       StoreInfo storeInfo) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.countriesRepository = countriesRepository;
            this.countryNewAppSetting = countryNewAppSetting;
            this.storeInfo = storeInfo;
        }

        @Override
        public ChangeCountryToOrderReturnDialogPresenter create(ChangeCountryToOrderReturnDialogFragment changeCountryDialogFragment) {
            // The presenter constructor takes the connectivity flow before the exception handler,
            // the reverse of this Factory's own constructor.
            return new ChangeCountryToOrderReturnDialogPresenter(changeCountryDialogFragment, connectivityStateFlow, uncaughtExceptionHandler,
                    countriesRepository, countryNewAppSetting, storeInfo);
        }
    }
}

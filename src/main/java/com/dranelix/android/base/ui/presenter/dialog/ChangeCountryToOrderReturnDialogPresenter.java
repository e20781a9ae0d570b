/*
 * Backs a dialog that switches the app to the country of an order return. loadCountry observes the
 * repository's country list and keeps the entity whose ISO code matches; the fragment reads it
 * back through getCountry. onChangeCountry saves that country as current, refreshes dependencies
 * and reports success to the fragment. The nested Factory holds the shared dependencies, so each
 * fragment gets its own presenter.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.core.DaggerDependencyRefresher;
import com.dranelix.persistence.database.room.entity.CountryEntity;
import com.dranelix.persistence.database.room.repository.CountriesRepository;

public class ChangeCountryToOrderReturnDialogPresenter extends BasePresenter<ChangeCountryToOrderReturnDialogFragment> {

    private final CountriesRepository countriesRepository;
    private final DaggerDependencyRefresher daggerDependencyRefresher;
    /**
     * Stays null until loadCountry's observer receives a list containing a match, so getCountry
     * can return null.
     */
    private CountryEntity country;

    ChangeCountryToOrderReturnDialogPresenter(ChangeCountryToOrderReturnDialogFragment fragment, ConnectivityStateFlow connectivityStateFlow, CountriesRepository countriesRepository, DaggerDependencyRefresher daggerDependencyRefresher) {
        super(fragment, connectivityStateFlow);
        this.countriesRepository = countriesRepository;
        this.daggerDependencyRefresher = daggerDependencyRefresher;
    }

    public CountryEntity getCountry() {
        return country;
    }

    public void loadCountry(String countryIso) {
        // The fragment is the lifecycle owner, so the callback runs again on each new emission and
        // overwrites country each time. Every call to loadCountry adds one more observer.
        countriesRepository.getPojoLiveData().observe(fragment, countryEntities -> {
            if (countryEntities != null)
                for (CountryEntity countryEntity : countryEntities) {
                    // countryIso is the receiver, so a null countryIso throws here. If several
                    // entities share the code, the last one in the list wins.
                    if (countryIso.equals(countryEntity.getCountryIso())) {
                        country = countryEntity;
                    }
                }
        });
    }

    public void onChangeCountry(CountryEntity country) {
        if (country != null) {
            // The language argument is passed as null. The refresh below runs only after the new
            // country is stored, so anything it rebuilds sees the new value.
            CountryUtils.getInstance().saveCurrentCountryAndLanguage(country.getCountryIso(), null);
            daggerDependencyRefresher.refreshAllDependencies();
        }
        // Runs even when country is null, so the dialog finishes without changing anything in that
        // case.
        fragment.onSuccess();
    }

    /**
     * Keeps the repository and refresher once, so create needs only the fragment.
     * connectivityStateFlow comes from the base factory.
     */
    public static class Factory extends BasePresenter.Factory<ChangeCountryToOrderReturnDialogFragment, ChangeCountryToOrderReturnDialogPresenter> {

        private final CountriesRepository countriesRepository;
        private final DaggerDependencyRefresher daggerDependencyRefresher;

        public Factory(ConnectivityStateFlow connectivityStateFlow, CountriesRepository countriesRepository, DaggerDependencyRefresher daggerDependencyRefresher) {
            super(connectivityStateFlow);
            this.countriesRepository = countriesRepository;
            this.daggerDependencyRefresher = daggerDependencyRefresher;
        }

        @Override
        public ChangeCountryToOrderReturnDialogPresenter create(ChangeCountryToOrderReturnDialogFragment fragment) {
            return new ChangeCountryToOrderReturnDialogPresenter(fragment, connectivityStateFlow, countriesRepository, daggerDependencyRefresher);
        }
    }
}

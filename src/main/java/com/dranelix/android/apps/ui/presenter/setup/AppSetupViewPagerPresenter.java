/*
 * Drives the app setup pager screen by filling a country spinner from the stored country list,
 * keeping its selection in step with country-change events, and handing off to the landing screen.
 * The constructor turns onCountryChanged into an observer, and prepareView subscribes that
 * observer to the country-change flow along with the fragment. prepareCountrySpinner supplies the
 * spinner and the sorted list that the handler searches. The nested Factory holds the injected
 * dependencies and builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.setup;

import android.content.Intent;
import android.widget.Spinner;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.apps.core.database.ormlite.pojo.Country;
import com.dranelix.android.base.ui.activity.LandingActivity;
import com.dranelix.android.apps.ui.adapter.spinner.legacy.CountrySpinnerOldAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupViewPagerFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class AppSetupViewPagerPresenter extends BasePresenter<AppSetupViewPagerFragment> {

    private final CountryManager countryManager;
    private final CountryChangedOldStateFlow countryChangedStateFlow;

    /**
     * Built once in the constructor and reused by every prepareView call, so the same observer
     * object is always handed to the flow.
     */
    private Observer<com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country> countryChangedObserver;

    private Spinner countrySpinner;
    /**
     * Starts empty so that a country event arriving before prepareCountrySpinner loops zero times
     * and never touches the still-null spinner.
     */
    private List<Country> countries = new ArrayList<>();

    AppSetupViewPagerPresenter(AppSetupViewPagerFragment fragment,
                               ConnectivityStateFlow connectivityStateFlow,
                               Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                               CountryManager countryManager,
                               CountryChangedOldStateFlow countryChangedStateFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.countryManager = countryManager;
        this.countryChangedStateFlow = countryChangedStateFlow;

        countryChangedObserver = RxUtils.getObserver(this::onCountryChanged);
    }

    public void prepareView() {
        countryChangedStateFlow.subscribe(countryChangedObserver, this.fragment);
    }

    public void prepareCountrySpinner(Spinner countrySpinner) {
        this.countrySpinner = countrySpinner;
        // The sorted list is kept in this field because onCountryChanged maps an ISO code to a
        // spinner position by its index; the adapter gets the same list, so index i in one is row
        // i in the other.
        this.countries = StringUtils.getSortedCountriesList(countryManager.getCountries());
        CountrySpinnerOldAdapter spinnerCountryAdapter = new CountrySpinnerOldAdapter(this.fragment.getActivity(),
                android.R.layout.simple_spinner_dropdown_item, countries);
        countrySpinner.setAdapter(spinnerCountryAdapter);
        // Starts on the first entry of the sorted list.
        countrySpinner.setSelection(0);
    }

    /**
     * The event carries the API country model rather than the stored one, so the two are matched
     * by ISO code, ignoring case: an event with "de" selects the row whose code is "DE". Only the
     * first match is used, and with no match the selection stays as it was.
     */
    private void onCountryChanged(com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country country) {
        String countryIso = country.getCountryIso();
        for (int i = 0; i < countries.size(); i++) {
            if(countries.get(i).getCountryIso().equalsIgnoreCase(countryIso)) {
                countrySpinner.setSelection(i);
                break;
            }
        }
    }

    public void openLandingPage() {
        fragment.startActivity(new Intent(fragment.getActivity(), LandingActivity.class));
        // Finishing the host activity after the launch means going back from the landing screen
        // does not return to setup.
        fragment.getActivity().finish();
    }

    public static class Factory extends BasePresenter.Factory<AppSetupViewPagerFragment, AppSetupViewPagerPresenter> {

        private final CountryManager countryManager;
        private final CountryChangedOldStateFlow countryChangedStateFlow;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       CountryManager countryManager,
                       CountryChangedOldStateFlow countryChangedStateFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.countryManager = countryManager;
            this.countryChangedStateFlow = countryChangedStateFlow;
        }

        @Override
        public AppSetupViewPagerPresenter create(AppSetupViewPagerFragment fragment) {
            // The presenter constructor takes the connectivity flow before the handler, which is
            // the reverse of this Factory's own constructor order.
            return new AppSetupViewPagerPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler,
                                                    countryManager, countryChangedStateFlow);
        }
    }
}

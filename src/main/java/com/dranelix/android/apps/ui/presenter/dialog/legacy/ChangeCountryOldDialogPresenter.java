/*
 * Drives a dialog where the user picks a country from a list and then switches to it.
 * prepareRecyclerView fills the list from CountryManager, sorted, and records the tapped country.
 * A tap on a country with the current channel submits at once; a tap on a country with another
 * channel only asks the fragment to confirm. submit switches channel state when needed and then
 * sends the channel and ISO through a change-country flow. onChangeCountry or onError receives the
 * result, persists the new country and notifies the fragment. All of these share the
 * selectedCountry and previousCountry state.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.database.ormlite.pojo.Country;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.country.legacy.CountryOldAdapter;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectFlow;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.ChangeCountryOldDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.country.pojo.CountryAll;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class ChangeCountryOldDialogPresenter extends BasePresenter<ChangeCountryOldDialogFragment> implements ObservableUi {

    //region Dependencies
    private final CountryManager countryManager;
    /**
     * Its changeChannel() is only called from submit, when the chosen country is on a different
     * channel.
     */
    private final AppContextManager appContextManager;
    /**
     * Holds the saved current country. It is read for the current ISO and channel, and it is
     * overwritten in onChangeCountry after a successful change.
     */
    private final CountryOldAppSetting countryOldAppSetting;
    private final ChangeCountrySubjectFlow changeCountrySubjectFlow;
    private final FilterConverter filterConverter;
    private final ItemSyncManager itemSyncManager;
    //endregion

    //region Variables
    private Country selectedCountry;
    /**
     * These two fields are replaced on every connected submit and keep only the most recent
     * observer pair.
     */
    private Observer<CountryAll> changeCountryObserver;
    private UiSafeObserver<CountryAll, ChangeCountryOldDialogFragment> changeCountrySafeObserver;
    /**
     * Lower-case ISO of the saved country, captured at the start of each connected submit. It
     * stays null until that first happens.
     */
    private String previousCountry;
    //endregion

    ChangeCountryOldDialogPresenter(final ChangeCountryOldDialogFragment fragment,
                                    final ConnectivityStateFlow connectivityStateFlow,
                                    final Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                    final ChangeCountrySubjectUiFlow.Factory changeCountrySubjectFlowFactory,
                                    final CountryManager countryManager,
                                    final AppContextManager appContextManager,
                                    final CountryOldAppSetting countryOldAppSetting,
                                    final FilterConverter filterConverter,
                                    final ItemSyncManager itemSyncManager) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.countryManager = countryManager;
        this.appContextManager = appContextManager;
        this.countryOldAppSetting = countryOldAppSetting;
        // Each presenter creates its own flow from the factory. getUiFlow() returns this same
        // instance, and submit subscribes to it.
        this.changeCountrySubjectFlow = changeCountrySubjectFlowFactory.create();
        this.filterConverter = filterConverter;
        this.itemSyncManager = itemSyncManager;
    }

    //region Public Methods
    public String getPreviousCountry() {
        return previousCountry;
    }

    public String getSelectedCountry() {
        // Returns null until a list tap has set a country. Otherwise it returns the ISO in lower
        // case, for example "DE" becomes "de".
        return (selectedCountry == null) ? null : selectedCountry.getCountryIso().toLowerCase();
    }

    public String getCurrentCountry() {
        // Returns null when nothing has been saved yet; get() is called a second time for the ISO.
        return (countryOldAppSetting.get() == null) ? null : countryOldAppSetting.get().getCountryIso().toLowerCase();
    }

    public void prepareRecyclerView(RecyclerView changeCountryRecyclerView) {
        // Unlike getCurrentCountry, this assumes a country is already saved. It captures ISO and
        // channel once, so the click listener below compares against the values from when the list
        // was prepared.
        final String currentCountryIso = countryOldAppSetting.get().getCountryIso();
        final Channel currentChannel = countryOldAppSetting.get().getChannel();
        List<Country> countries = StringUtils.getSortedCountriesList(countryManager.getCountries());

        // Receives the hosting activity, the sorted countries and the current ISO.
        CountryOldAdapter adapter = new CountryOldAdapter(fragment.getActivity(), countries, currentCountryIso);
        changeCountryRecyclerView.setAdapter(adapter);

        RecyclerItemClick.add(changeCountryRecyclerView).setOnItemClickListener((recyclerView, position, view) -> {
            // Taps on disabled item views are ignored entirely, and selectedCountry is left
            // unchanged.
            if (view.isEnabled()) {
                // The country is looked up through the RecyclerView's current adapter at the
                // tapped position.
                selectedCountry = ((CountryOldAdapter) recyclerView.getAdapter()).getCountry(position);
                // Tracking runs on every enabled tap, before the null check, so it also fires when
                // no country is found at that position.
                fragment.trackCeddlChangedCountry();

                if (selectedCountry != null) {
                    // Same channel submits immediately with isSameChannel true. A different
                    // channel only shows the confirmation text here, and submit is not called from
                    // this branch.
                    if (selectedCountry.getChannel() == currentChannel) {
                        submit(true);
                    } else {
                        fragment.showConfirmation(fragment.getString(R.string.change_country_confirm));
                    }
                }
            }
        });
    }

    public void submit(boolean isSameChannel) {
        // When offline, only the connection error is shown. No setting, channel or wish list is
        // touched, and previousCountry keeps its old value.
        if (isConnected()) {
            // Taken before anything changes, so getPreviousCountry reports the country that was in
            // effect when this submit started.
            previousCountry = countryOldAppSetting.get().getCountryIso().toLowerCase();
            fragment.showProgress();

            // Requires a prior tap that set selectedCountry. If it is still null, this line
            // throws.
            final Channel selectedChannel = selectedCountry.getChannel();
            String selectedCountryIso = selectedCountry.getCountryIso();

            // The channel change and wish-list clear happen before the request is published. They
            // are not rolled back if onError runs later.
            if (!isSameChannel) {
                appContextManager.changeChannel();
                itemSyncManager.clearWishList();
            }

            // RxUtils builds an observer whose next and error callbacks go to onChangeCountry and
            // onError. It is then wrapped together with the fragment in a UiSafeObserver.
            changeCountryObserver = RxUtils.getObserver(this::onChangeCountry, this::onError);
            changeCountrySafeObserver = new UiSafeObserver<>(changeCountryObserver, fragment);
            // The subscription is made before publish so that the result of this publish reaches
            // the new observer.
            changeCountrySubjectFlow.subscribe(changeCountrySafeObserver);
            changeCountrySubjectFlow.publish(new ChangeCountrySubjectUiFlow.ChannelAndCountryIso(selectedChannel, selectedCountryIso));
        } else {
            fragment.showError(fragment.getString(R.string.error_check_connection));
        }
    }
    //endregion

    //region Private Methods
    private void onChangeCountry(CountryAll country) {
        // Converts the API result into the persisted Country type. It copies the ISO, currency
        // code, channel and EU flag.
        com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country countryToSave = new
                com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country(country.getCountryIso(),
                country.getCurrencyCode(), country.getChannel(), country.isInEu());

        countryOldAppSetting.save(countryToSave);
        // Runs after the new country is saved, so the filter converter's cache is emptied once the
        // setting already holds the new country.
        filterConverter.clearCache();

        final BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();

        // The activity can be null once the fragment is detached. Remote configuration and
        // analytics are then skipped, but fragment.onSuccess() still runs.
        if (activity != null) {
            activity.getRemoteConfiguration();
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country change - successful");
        }

        fragment.onSuccess();
    }

    private void onError(Throwable throwable) {
        // The message names the country the user picked, not the previously saved one. It relies
        // on selectedCountry still being set from the click.
        String selectedCountryIso = selectedCountry.getCountryIso();
        fragment.showError(fragment.getString(R.string.change_country_error, StringUtils.getDisplayCountryName(selectedCountryIso)));

        final BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();

        if (activity != null) {
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country change - error", "Country selected", selectedCountryIso);
        }
    }
    //endregion

    //region ObservableUi Implementation
    @Override
    public UiFlow getUiFlow() {
        // Returns the same flow that submit subscribes to and publishes on.
        return changeCountrySubjectFlow;
    }
    //endregion

    public static class Factory extends BasePresenter.Factory<ChangeCountryOldDialogFragment, ChangeCountryOldDialogPresenter> {

        /**
         * These fields hold the injected dependencies so that create can build one presenter per
         * fragment.
         */
        private final ChangeCountrySubjectUiFlow.Factory changeCountryFlowFactory;
        private final CountryManager countryManager;
        private final AppContextManager appContextManager;
        private final CountryOldAppSetting countryOldAppSetting;
        private final FilterConverter filterConverter;
        private final ItemSyncManager itemSyncManager;

        /**
         * Dagger supplies these values. The handler and connectivity flow go to the base factory,
         * which exposes them to create.
         */
        @Inject
        public Factory(final Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       final ConnectivityStateFlow connectivityStateFlow,
                       final ChangeCountrySubjectUiFlow.Factory changeCountryFlowFactory,
                       final CountryManager countryManager,
                       final AppContextManager appContextManager,
                       final CountryOldAppSetting countryOldAppSetting,
                       final FilterConverter filterConverter,
                       final ItemSyncManager itemSyncManager) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.changeCountryFlowFactory = changeCountryFlowFactory;
            this.countryManager = countryManager;
            this.appContextManager = appContextManager;
            this.countryOldAppSetting = countryOldAppSetting;
            this.filterConverter = filterConverter;
            this.itemSyncManager = itemSyncManager;
        }

        @Override
        public ChangeCountryOldDialogPresenter create(ChangeCountryOldDialogFragment fragment) {
            // The presenter constructor takes connectivityStateFlow before
            // uncaughtExceptionHandler, the reverse of this constructor's order. Each call
            // produces a presenter with its own new change-country flow.
            return new ChangeCountryOldDialogPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler,
                    changeCountryFlowFactory, countryManager, appContextManager, countryOldAppSetting, filterConverter, itemSyncManager);
        }
    }
}

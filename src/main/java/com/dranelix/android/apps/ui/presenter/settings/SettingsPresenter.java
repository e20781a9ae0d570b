/*
 * Drives a settings screen: it fills the fragment's ListView with a SettingsAdapter built from the
 * country, environment and approximate-price settings, and sends each row click to the matching
 * fragment handler according to the row's view type. The two observers are created once, in the
 * constructor, and are subscribed to the country-changed and language-changed state flows only
 * when onViewStateRestored is called. When either flow emits, refreshView rebuilds the list and
 * resets the toolbar title, which requires the fragment to be hosted by a SettingsActivity. The
 * nested Factory holds the injected dependencies and builds one presenter for each fragment passed
 * to create.
 */
package com.dranelix.android.apps.ui.presenter.settings;

import android.widget.ListView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.android.apps.ui.activity.SettingsActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActivity;
import com.dranelix.android.apps.ui.adapter.settings.SettingsAdapter;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.apps.ui.fragment.settings.SettingsFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.drawer.NavigationDrawerItem;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.env.Language;

import javax.inject.Inject;

import rx.Observer;

/**
 * Presenter bound to a single SettingsFragment, which it reaches through the fragment field
 * inherited from BasePresenter.
 */
public class SettingsPresenter extends BasePresenter<SettingsFragment> {

    /**
     * Both the old and new country settings are handed to the adapter, so the list can show values
     * from either one.
     */
    private final CountryOldAppSetting countryOldAppSetting;
    private final CountryNewAppSetting countryNewAppSetting;
    private final ApproxPriceAppSetting approxPriceAppSetting;
    private final CountryChangedOldStateFlow countryChangedStateFlow;
    private final LanguageChangedStateFlow languageChangedStateFlow;
    private final EnvironmentAppSetting environmentAppSetting;
    /**
     * These observers are built once and reused on every subscribe call, so each subscription gets
     * the same instance.
     */
    private Observer<Country> countryChangedObserver;
    private Observer<Language> languageChangedObserver;

    /**
     * Passes the fragment, exception handler and connectivity flow to BasePresenter and keeps the
     * rest for building the list and subscribing. It subscribes to nothing here.
     */
    public SettingsPresenter(final SettingsFragment fragment,
                             final Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                             final ConnectivityStateFlow connectivityStateFlow,
                             final CountryOldAppSetting countryOldAppSetting,
                             final CountryNewAppSetting countryNewAppSetting,
                             final ApproxPriceAppSetting approxPriceAppSetting,
                             final EnvironmentAppSetting environmentAppSetting,
                             final CountryChangedOldStateFlow countryChangedStateFlow,
                             final LanguageChangedStateFlow languageChangedStateFlow
    ) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.countryOldAppSetting = countryOldAppSetting;
        this.countryNewAppSetting = countryNewAppSetting;
        this.approxPriceAppSetting = approxPriceAppSetting;
        this.countryChangedStateFlow = countryChangedStateFlow;
        this.languageChangedStateFlow = languageChangedStateFlow;
        this.environmentAppSetting = environmentAppSetting;
        // Method references route each emitted value to the private handlers below, which ignore
        // the value and only refresh the view.
        countryChangedObserver = RxUtils.getObserver(this::onCountryChanged);
        languageChangedObserver = RxUtils.getObserver(this::onLanguageChanged);

    }

    /**
     * Starts listening for country and language changes, passing the fragment along with each
     * observer. Each call subscribes again, so the number of calls decides how many subscriptions
     * are made.
     */
    public void onViewStateRestored() {
        countryChangedStateFlow.subscribe(countryChangedObserver, fragment);
        languageChangedStateFlow.subscribe(languageChangedObserver, fragment);
    }

    /**
     * Builds a new adapter on every call and replaces both the adapter and the click listener on
     * the given list view, so calling it again discards the previous ones. The host activity is
     * cast to BaseActivity, so any other host fails with a ClassCastException.
     */
    public void initialiseSettingsList(final ListView settingsListView) {
        final BaseActivity activity = (BaseActivity) fragment.getActivity();
        final SettingsAdapter settingsAdapter = new SettingsAdapter(activity,
                countryOldAppSetting, countryNewAppSetting, environmentAppSetting, approxPriceAppSetting);
        settingsListView.setAdapter(settingsAdapter);
        settingsListView.setOnItemClickListener((parent, itemView, position, id) -> {
            // The adapter's rows are expected to be NavigationDrawerItem objects. A null item is
            // ignored, and so is any item whose type has no case below.
            final NavigationDrawerItem item = (NavigationDrawerItem) parent.getItemAtPosition(position);
            if (item != null) {
                // The four toggle types share one handler, which receives the clicked row view.
                // Every other case calls a handler that takes no arguments.
                switch (item.getViewType()) {
                    case NOTIFICATION_TOGGLE:
                    case LEGACY_API_TOGGLE:
                    case DEBUG_HTTP_LOGS_TOGGLE:
                    case DEBUG_CONFIGURATION_TOGGLE:
                        ((SettingsFragment) fragment).onToggleButtonClick(itemView);
                        break;
                    case CHANGE_COUNTRY:
                        ((SettingsFragment) fragment).onChangeCountryButtonClick();
                        break;
                    case CHANGE_LANGUAGE:
                        ((SettingsFragment) fragment).onChangeLanguageButtonClick();
                        break;
                    case NOTIFICATION_SETTINGS:
                        ((SettingsFragment) fragment).onNotificationSettingsButtonClick();
                        break;
                    case APPROX_PRICE_CHANGE:
                        ((SettingsFragment) fragment).onChangeApproxPriceButtonClick();
                        break;
                    case CHANGE_ENVIRONMENT:
                        ((SettingsFragment) fragment).onChangeEnvironment();
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds the list in the fragment's own list view and then sets the toolbar title from a
     * string resource. The host activity is cast to SettingsActivity, so this only works when the
     * fragment is hosted by one.
     */
    public void refreshView() {
        this.initialiseSettingsList(fragment.getSettingsListView());
        final SettingsActivity activity = (SettingsActivity) fragment.getActivity();
        activity.setToolbarTitle(fragment.getString(R.string.settings_activity_title));
    }

    /**
     * The new country is not read here. The refreshed adapter gets its values from the settings
     * objects.
     */
    private void onCountryChanged(Country newCountry) {
        this.refreshView();
    }

    /**
     * Same as onCountryChanged: the new language is ignored and a full refresh is triggered.
     */
    private void onLanguageChanged(Language newLanguage) {
        this.refreshView();
    }

    /**
     * Holds the injected dependencies so that create can build a SettingsPresenter for each
     * fragment without injecting again.
     */
    public static class Factory extends BasePresenter.Factory<SettingsFragment, SettingsPresenter> {
        private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        private final ConnectivityStateFlow connectivityStateFlow;
        private final CountryOldAppSetting countryOldAppSetting;
        private final CountryNewAppSetting countryNewAppSetting;
        private final ApproxPriceAppSetting approxPriceAppSetting;
        private final EnvironmentAppSetting environmentAppSetting;
        private final CountryChangedOldStateFlow countryChangedStateFlow;
        private final LanguageChangedStateFlow languageChangedStateFlow;

        /**
         * Passes the exception handler and connectivity flow to the base factory and also keeps
         * its own copies, because create passes them on to the presenter constructor.
         */
        @Inject
        public Factory(final Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       final ConnectivityStateFlow connectivityStateFlow,
                       final CountryOldAppSetting countryOldAppSetting,
                       final CountryNewAppSetting countryNewAppSetting,
                       final ApproxPriceAppSetting approxPriceAppSetting,
                       final EnvironmentAppSetting environmentAppSetting,
                       final CountryChangedOldStateFlow countryChangedStateFlow,
                       final LanguageChangedStateFlow languageChangedStateFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.uncaughtExceptionHandler = uncaughtExceptionHandler;
            this.connectivityStateFlow = connectivityStateFlow;
            this.countryOldAppSetting = countryOldAppSetting;
            this.countryNewAppSetting = countryNewAppSetting;
            this.approxPriceAppSetting = approxPriceAppSetting;
            this.environmentAppSetting = environmentAppSetting;
            this.countryChangedStateFlow = countryChangedStateFlow;
            this.languageChangedStateFlow = languageChangedStateFlow;
        }

        /**
         * Returns a new presenter for each call. Every presenter shares the settings and
         * state-flow objects held by this factory.
         */
        @Override
        public SettingsPresenter create(final SettingsFragment fragment) {
            return new SettingsPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow,
                    countryOldAppSetting, countryNewAppSetting, approxPriceAppSetting,
                    environmentAppSetting, countryChangedStateFlow, languageChangedStateFlow);
        }
    }


}

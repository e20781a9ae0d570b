/*
 * Supplies ChangeCountryNewDialogPresenter.Factory through Dagger's Factory interface. It holds
 * nine javax.inject providers: connectivity state, the countries repository, six app settings and
 * a factory for bag preview flows. The constructor and the static create only store these
 * providers. A call to get() asks each of the nine for a value in declaration order and passes the
 * results to newInstance, which builds the presenter factory. Callers that already hold the values
 * can call newInstance directly without any providers.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.bag.BagPreviewFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryNewDialogPresenter_Factory_Factory
        implements Factory<ChangeCountryNewDialogPresenter.Factory> {
    /**
     * Each provider is kept unresolved so that its get is called on every get() of this factory,
     * giving nine provider calls per get().
     */
    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

    private final Provider<CountriesRepository> countriesRepositoryProvider;

    private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

    private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

    private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

    private final Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider;

    private final Provider<MigrationAppSetting> migrationAppSettingProvider;

    /**
     * Supplies a factory for bag preview flows rather than a flow itself, so the presenter factory
     * receives the means to create flows.
     */
    private final Provider<BagPreviewFlow.Factory> bagPreviewFlowFactoryProvider;

    private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

    /**
     * Only stores the providers; none of them is asked for a value during construction.
     */
    public ChangeCountryNewDialogPresenter_Factory_Factory(Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
            Provider<CountriesRepository> countriesRepositoryProvider,
            Provider<CountryNewAppSetting> countryNewAppSettingProvider,
            Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
            Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
            Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
            Provider<MigrationAppSetting> migrationAppSettingProvider,
            Provider<BagPreviewFlow.Factory> bagPreviewFlowFactoryProvider,
            Provider<BagCountAppSetting> bagCountAppSettingProvider) {
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
        this.countriesRepositoryProvider = countriesRepositoryProvider;
        this.countryNewAppSettingProvider = countryNewAppSettingProvider;
        this.languageNewAppSettingProvider = languageNewAppSettingProvider;
        this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
        this.userRedirectCountryPdpAppSettingProvider = userRedirectCountryPdpAppSettingProvider;
        this.migrationAppSettingProvider = migrationAppSettingProvider;
        this.bagPreviewFlowFactoryProvider = bagPreviewFlowFactoryProvider;
        this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    }

    /**
     * Same effect as the constructor, reached through a static method, with the parameters in the
     * same order.
     */
    public static ChangeCountryNewDialogPresenter_Factory_Factory create(
            Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
            Provider<CountriesRepository> countriesRepositoryProvider,
            Provider<CountryNewAppSetting> countryNewAppSettingProvider,
            Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
            Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
            Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
            Provider<MigrationAppSetting> migrationAppSettingProvider,
            Provider<BagPreviewFlow.Factory> bagPreviewFlowFactoryProvider,
            Provider<BagCountAppSetting> bagCountAppSettingProvider) {
        return new ChangeCountryNewDialogPresenter_Factory_Factory(connectivityStateFlowProvider,
                countriesRepositoryProvider, countryNewAppSettingProvider, languageNewAppSettingProvider,
                userRedirectCountryAppSettingProvider, userRedirectCountryPdpAppSettingProvider,
                migrationAppSettingProvider, bagPreviewFlowFactoryProvider, bagCountAppSettingProvider);
    }

    /**
     * Builds a new ChangeCountryNewDialogPresenter.Factory from values that are already resolved,
     * so it can be called without any providers.
     */
    public static ChangeCountryNewDialogPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow,
            CountriesRepository countriesRepository, CountryNewAppSetting countryNewAppSetting,
            LanguageNewAppSetting languageNewAppSetting,
            UserRedirectCountryAppSetting userRedirectCountryAppSetting,
            UserRedirectCountryPdpAppSetting userRedirectCountryPdpAppSetting,
            MigrationAppSetting migrationAppSetting,
            BagPreviewFlow.Factory bagPreviewFlowFactory,
            BagCountAppSetting bagCountAppSetting) {
        // The nine arguments pass through in the Factory constructor's parameter order. Both
        // redirect-country settings sit in adjacent positions, the plain one first and the Pdp one
        // second.
        return new ChangeCountryNewDialogPresenter.Factory(connectivityStateFlow, countriesRepository,
                countryNewAppSetting, languageNewAppSetting, userRedirectCountryAppSetting,
                userRedirectCountryPdpAppSetting, migrationAppSetting, bagPreviewFlowFactory, bagCountAppSetting);
    }

    @Override
    public ChangeCountryNewDialogPresenter.Factory get() {
        // Resolves the providers in the same order as newInstance's parameters, from connectivity
        // to bag count, and builds a new Factory object on every call.
        return newInstance(connectivityStateFlowProvider.get(), countriesRepositoryProvider.get(),
                countryNewAppSettingProvider.get(), languageNewAppSettingProvider.get(),
                userRedirectCountryAppSettingProvider.get(), userRedirectCountryPdpAppSettingProvider.get(),
                migrationAppSettingProvider.get(), bagPreviewFlowFactoryProvider.get(),
                bagCountAppSettingProvider.get());
    }
}

/*
 * Supplies RegisterDialogNewPresenter.Factory instances to a Dagger graph from eight providers and
 * a members injector. Each get call reads every provider once and passes the values to the
 * presenter factory's constructor in its parameter order. It then runs the members injector on the
 * new object before returning it. The static create method wraps the nine inputs in a new
 * instance, taking them in the same order as this class's constructor.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.ui.flow.account.GdprSchemaNewFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.RegisterNewFlow;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterDialogNewPresenter_Factory_Factory implements Factory<RegisterDialogNewPresenter.Factory> {
  private final MembersInjector<RegisterDialogNewPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<RegisterNewFlow.Factory> registerFlowFactoryProvider;

  private final Provider<GdprSchemaNewFlow.Factory> gdprSchemaFlowFactoryProvider;

  /**
   * The brand reaches each presenter, where it decides whether the title spinner is filled.
   */
  private final Provider<Brand> brandProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  public RegisterDialogNewPresenter_Factory_Factory(
      MembersInjector<RegisterDialogNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<RegisterNewFlow.Factory> registerFlowFactoryProvider,
      Provider<GdprSchemaNewFlow.Factory> gdprSchemaFlowFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    // Each assert runs only when the JVM has assertions enabled; otherwise a null input is stored
    // and fails only when get dereferences it, which may be long after construction.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert registerFlowFactoryProvider != null;
    this.registerFlowFactoryProvider = registerFlowFactoryProvider;
    assert gdprSchemaFlowFactoryProvider != null;
    this.gdprSchemaFlowFactoryProvider = gdprSchemaFlowFactoryProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert countriesRepositoryProvider != null;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    assert languageNewAppSettingProvider != null;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
  }

  @Override
  public RegisterDialogNewPresenter.Factory get() {
    // The values follow the Factory constructor's order: handler, connectivity flow, register flow
    // factory, GDPR schema flow factory, brand, countries repository, country setting, then
    // language setting. Any change to that constructor must be mirrored here. Nothing is cached,
    // so each call builds a new presenter factory from whatever the providers return at that
    // moment.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new RegisterDialogNewPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            registerFlowFactoryProvider.get(),
            gdprSchemaFlowFactoryProvider.get(),
            brandProvider.get(),
            countriesRepositoryProvider.get(),
            countryNewAppSettingProvider.get(),
            languageNewAppSettingProvider.get()));
  }

  public static Factory<RegisterDialogNewPresenter.Factory> create(
      MembersInjector<RegisterDialogNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<RegisterNewFlow.Factory> registerFlowFactoryProvider,
      Provider<GdprSchemaNewFlow.Factory> gdprSchemaFlowFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    // Passes the inputs straight through, so the parameter lists of create and the constructor
    // must stay in the same order when a dependency is added.
    return new RegisterDialogNewPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        registerFlowFactoryProvider,
        gdprSchemaFlowFactoryProvider,
        brandProvider,
        countriesRepositoryProvider,
        countryNewAppSettingProvider,
        languageNewAppSettingProvider);
  }
}

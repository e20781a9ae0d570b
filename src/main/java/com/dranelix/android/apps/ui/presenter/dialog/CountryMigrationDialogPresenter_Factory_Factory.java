/*
 * Supplies CountryMigrationDialogPresenter.Factory instances to Dagger. It keeps a MembersInjector
 * and one Provider for each of the Factory's six constructor arguments. Each get() pulls a value
 * from every provider, constructs a new Factory and runs the members injector over it before
 * returning it. The static create method takes the providers in the same order the constructor
 * does.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CountryMigrationDialogPresenter_Factory_Factory
    implements Factory<CountryMigrationDialogPresenter.Factory> {
  /**
   * Applied by get() to each new Factory after construction, to fill any injected members the
   * constructor does not take.
   */
  private final MembersInjector<CountryMigrationDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  public CountryMigrationDialogPresenter_Factory_Factory(
      MembersInjector<CountryMigrationDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<StoreInfo> storeInfoProvider) {
    // These checks run only when Java assertions are enabled; with them off a null provider is
    // stored and fails later, at get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert countriesRepositoryProvider != null;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert storeInfoProvider != null;
    this.storeInfoProvider = storeInfoProvider;
  }

  @Override
  public CountryMigrationDialogPresenter.Factory get() {
    // Nothing is cached here: every call asks each provider again and returns a distinct Factory,
    // so whether dependencies are shared depends on the providers' own scoping. The argument order
    // must match the Factory constructor, which takes the exception handler before the
    // connectivity flow.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new CountryMigrationDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            countriesRepositoryProvider.get(),
            countryNewAppSettingProvider.get(),
            countryOldAppSettingProvider.get(),
            storeInfoProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface.
   */
  public static Factory<CountryMigrationDialogPresenter.Factory> create(
      MembersInjector<CountryMigrationDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new CountryMigrationDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        countriesRepositoryProvider,
        countryNewAppSettingProvider,
        countryOldAppSettingProvider,
        storeInfoProvider);
  }
}

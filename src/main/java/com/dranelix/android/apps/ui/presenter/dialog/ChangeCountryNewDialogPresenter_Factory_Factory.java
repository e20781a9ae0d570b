/*
 * Implements Dagger's Factory for ChangeCountryNewDialogPresenter.Factory. The constructor stores
 * a members injector together with providers for the exception handler, the connectivity flow, the
 * countries repository, the country setting and the store info. Each get() call draws one value
 * from every provider, constructs a new presenter Factory from them, and runs the members injector
 * on it before returning it. create is a static shorthand for the constructor.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeCountryNewDialogPresenter_Factory_Factory
    implements Factory<ChangeCountryNewDialogPresenter.Factory> {
  /**
   * Run on each new Factory after construction, so any member injection happens after constructor
   * injection.
   */
  private final MembersInjector<ChangeCountryNewDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  public ChangeCountryNewDialogPresenter_Factory_Factory(
      MembersInjector<ChangeCountryNewDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<StoreInfo> storeInfoProvider) {
    // These assertions are evaluated only with Java assertions enabled; otherwise a null provider
    // passes here and fails on the first get().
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
    assert storeInfoProvider != null;
    this.storeInfoProvider = storeInfoProvider;
  }

  @Override
  public ChangeCountryNewDialogPresenter.Factory get() {
    // Providers are read in the Factory constructor's order, so adding a dependency means changing
    // that constructor, the fields here and this call together. Each call returns a distinct
    // Factory instance.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new ChangeCountryNewDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            countriesRepositoryProvider.get(),
            countryNewAppSettingProvider.get(),
            storeInfoProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static Factory<ChangeCountryNewDialogPresenter.Factory> create(
      MembersInjector<ChangeCountryNewDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new ChangeCountryNewDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        countriesRepositoryProvider,
        countryNewAppSettingProvider,
        storeInfoProvider);
  }
}

/*
 * Implements Dagger's Factory for ChangeCountryToOrderReturnDialogPresenter.Factory. The
 * constructor stores a members injector plus providers for the exception handler, the connectivity
 * flow, the countries repository, the country setting and the store info. Each get() call reads
 * every provider once, passes the values to a new presenter Factory, and runs the members injector
 * on that instance before returning it. The static create method builds the same object from the
 * same arguments.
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

public final class ChangeCountryToOrderReturnDialogPresenter_Factory_Factory
    implements Factory<ChangeCountryToOrderReturnDialogPresenter.Factory> {
  /**
   * Applied after the Factory's constructor, so any injectable fields or methods of the Factory
   * are handled after its constructor arguments.
   */
  private final MembersInjector<ChangeCountryToOrderReturnDialogPresenter.Factory>
      factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  public ChangeCountryToOrderReturnDialogPresenter_Factory_Factory(
      MembersInjector<ChangeCountryToOrderReturnDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<StoreInfo> storeInfoProvider) {
    // Checked only when Java assertions are enabled; with them off, a null provider is stored and
    // fails at the first get().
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
  public ChangeCountryToOrderReturnDialogPresenter.Factory get() {
    // Values are passed in the Factory constructor's parameter order: handler, connectivity flow,
    // repository, setting, store info. Each call yields a new Factory, and whether the
    // dependencies inside are shared depends on the providers given.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new ChangeCountryToOrderReturnDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            countriesRepositoryProvider.get(),
            countryNewAppSettingProvider.get(),
            storeInfoProvider.get()));
  }

  /**
   * Same arguments and order as the constructor; it only wraps the constructor call.
   */
  public static Factory<ChangeCountryToOrderReturnDialogPresenter.Factory> create(
      MembersInjector<ChangeCountryToOrderReturnDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new ChangeCountryToOrderReturnDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        countriesRepositoryProvider,
        countryNewAppSettingProvider,
        storeInfoProvider);
  }
}

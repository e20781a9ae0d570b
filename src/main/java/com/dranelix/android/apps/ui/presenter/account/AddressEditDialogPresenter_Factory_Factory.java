/*
 * Builds AddressEditDialogPresenter.Factory instances for Dagger: the constructor stores one
 * Provider per dependency and a MembersInjector, and each call to get() pulls a fresh value from
 * every provider, passes them to the Factory constructor and then runs member injection on the
 * result. The static create method is a plain shortcut to the constructor, so callers can hold the
 * result as the generic Factory type. No state is shared between calls beyond the stored
 * providers, so any caching comes only from how those providers behave.
 */
package com.dranelix.android.apps.ui.presenter.account;

import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.ui.flow.account.AccountAddAddressFlow;
import com.dranelix.android.apps.ui.flow.account.AccountUpdateAddressFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.repository.CountriesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the object graph asks this class for a presenter factory instead
 * of calling the constructor itself.
 */
public final class AddressEditDialogPresenter_Factory_Factory
    implements Factory<AddressEditDialogPresenter.Factory> {
  /**
   * Applies any field or method injection on AddressEditDialogPresenter.Factory after
   * construction; the constructor only fills the constructor parameters.
   */
  private final MembersInjector<AddressEditDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<AccountAddAddressFlow.Factory> accountAddAddressFlowFactoryProvider;

  private final Provider<AccountUpdateAddressFlow.Factory> accountUpdateAddressFlowFactoryProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  public AddressEditDialogPresenter_Factory_Factory(
      final MembersInjector<AddressEditDialogPresenter.Factory> factoryMembersInjector,
      final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      final Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      final Provider<AccountAddAddressFlow.Factory> accountAddAddressFlowFactoryProvider,
      final Provider<AccountUpdateAddressFlow.Factory> accountUpdateAddressFlowFactoryProvider,
      final Provider<CountriesRepository> countriesRepositoryProvider,
      final Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      final Provider<UserAppSetting> userAppSettingProvider) {
    // These null checks run only when Java assertions are enabled; with assertions off, a null
    // provider is stored unchecked and fails later inside get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert accountAddAddressFlowFactoryProvider != null;
    this.accountAddAddressFlowFactoryProvider = accountAddAddressFlowFactoryProvider;
    assert accountUpdateAddressFlowFactoryProvider != null;
    this.accountUpdateAddressFlowFactoryProvider = accountUpdateAddressFlowFactoryProvider;
    assert countriesRepositoryProvider != null;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    assert userAppSettingProvider != null;
    this.userAppSettingProvider = userAppSettingProvider;
  }

  /**
   * Every call builds a new Factory and calls get() on all seven providers, so it returns a
   * singleton only if the bound providers themselves cache their values.
   */
  @Override
  public AddressEditDialogPresenter.Factory get() {
    // injectMembers runs the members injector on the newly built object and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new AddressEditDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            accountAddAddressFlowFactoryProvider.get(),
            accountUpdateAddressFlowFactoryProvider.get(),
            countriesRepositoryProvider.get(),
            countryNewAppSettingProvider.get(),
            userAppSettingProvider.get()));
  }

  /**
   * Arguments are passed on by position, so their order here and in get() must stay in step with
   * the Factory constructor's parameter order; a swap between two parameters of the same type
   * would compile but wire the wrong dependency.
   */
  public static Factory<AddressEditDialogPresenter.Factory> create(
      final MembersInjector<AddressEditDialogPresenter.Factory> factoryMembersInjector,
      final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      final Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      final Provider<AccountAddAddressFlow.Factory> accountAddAddressFlowFactoryProvider,
      final Provider<AccountUpdateAddressFlow.Factory> accountUpdateAddressFlowFactoryProvider,
      final Provider<CountriesRepository> countriesRepositoryProvider,
      final Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      final Provider<UserAppSetting> userAppSettingProvider) {
    return new AddressEditDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        accountAddAddressFlowFactoryProvider,
        accountUpdateAddressFlowFactoryProvider,
        countriesRepositoryProvider,
        countryNewAppSettingProvider,
        userAppSettingProvider);
  }
}

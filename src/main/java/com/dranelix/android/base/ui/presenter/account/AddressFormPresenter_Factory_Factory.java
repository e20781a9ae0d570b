/*
 * Supplies AddressFormPresenter.Factory objects through Dagger's Factory interface from five
 * providers: connectivity state, the countries repository, the country setting, and factories for
 * add-address and update-address flows. The constructor and create only store providers. get
 * resolves all five on each call and passes them to newInstance, which calls the presenter
 * factory's constructor in the same positional order.
 */
package com.dranelix.android.base.ui.presenter.account;

import com.dranelix.android.base.ui.flow.account.AccountAddAddressFlow;
import com.dranelix.android.base.ui.flow.account.AccountUpdateAddressFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressFormPresenter_Factory_Factory
    implements Factory<AddressFormPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  /**
   * Both address flows are supplied as their Factory types, so what reaches the presenter factory
   * is a builder for each flow, not a flow.
   */
  private final Provider<AccountAddAddressFlow.Factory> addAddressFlowFactoryProvider;

  private final Provider<AccountUpdateAddressFlow.Factory> updateAddressFlowFactoryProvider;

  public AddressFormPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AccountAddAddressFlow.Factory> addAddressFlowFactoryProvider,
      Provider<AccountUpdateAddressFlow.Factory> updateAddressFlowFactoryProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.addAddressFlowFactoryProvider = addAddressFlowFactoryProvider;
    this.updateAddressFlowFactoryProvider = updateAddressFlowFactoryProvider;
  }

  @Override
  public AddressFormPresenter.Factory get() {
    // Resolves all five providers on every call and caches nothing here. Repeated calls give
    // distinct presenter factories, whose dependencies match only if the providers are scoped.
    return newInstance(connectivityStateFlowProvider.get(), countriesRepositoryProvider.get(), countryNewAppSettingProvider.get(), addAddressFlowFactoryProvider.get(), updateAddressFlowFactoryProvider.get());
  }

  public static AddressFormPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AccountAddAddressFlow.Factory> addAddressFlowFactoryProvider,
      Provider<AccountUpdateAddressFlow.Factory> updateAddressFlowFactoryProvider) {
    return new AddressFormPresenter_Factory_Factory(connectivityStateFlowProvider, countriesRepositoryProvider, countryNewAppSettingProvider, addAddressFlowFactoryProvider, updateAddressFlowFactoryProvider);
  }

  /**
   * Positional: the add-address factory must come before the update-address factory, matching the
   * constructor's order.
   */
  public static AddressFormPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, CountriesRepository countriesRepository,
      CountryNewAppSetting countryNewAppSetting, AccountAddAddressFlow.Factory addAddressFlowFactory,
      AccountUpdateAddressFlow.Factory updateAddressFlowFactory) {
    return new AddressFormPresenter.Factory(connectivityStateFlow, countriesRepository, countryNewAppSetting, addAddressFlowFactory, updateAddressFlowFactory);
  }
}

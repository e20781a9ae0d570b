/*
 * Fills the injectable fields of an already constructed RegisterAndLoginViewModel from three
 * providers. injectMembers resolves each provider once per call and writes the results in a fixed
 * order. The connectivity LiveData goes in first, through the base view model's injector, then the
 * countries repository and the country setting through the static helpers below. The static
 * helpers can also be called on their own to set one field from a ready value, with no provider
 * involved.
 */
package com.dranelix.android.base.ui.viewmodel.registerandlogin;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegisterAndLoginViewModel_MembersInjector implements MembersInjector<RegisterAndLoginViewModel> {
  /**
   * Held unresolved: get() is only called inside injectMembers, so every injection asks the
   * provider again.
   */
  private final Provider<NetworkLiveData> isConnectedLiveDataProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  public RegisterAndLoginViewModel_MembersInjector(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  /**
   * Same result as the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<RegisterAndLoginViewModel> create(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new RegisterAndLoginViewModel_MembersInjector(
        isConnectedLiveDataProvider,
        countriesRepositoryProvider,
        countryNewAppSettingProvider);
  }

  @Override
  public void injectMembers(RegisterAndLoginViewModel instance) {
    // The field declared on the base view model is written by that class's injector, and this
    // happens before this class's own fields are set.
    BaseViewModel_MembersInjector.injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
    injectCountriesRepository(instance, countriesRepositoryProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.registerandlogin.RegisterAndLoginViewModel.countriesRepository")
  public static void injectCountriesRepository(RegisterAndLoginViewModel instance,
      CountriesRepository countriesRepository) {
    // Plain field assignment, so countriesRepository must be visible from this package; a later
    // call overwrites the field without any check.
    instance.countriesRepository = countriesRepository;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.registerandlogin.RegisterAndLoginViewModel.countryNewAppSetting")
  public static void injectCountryNewAppSetting(RegisterAndLoginViewModel instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }
}

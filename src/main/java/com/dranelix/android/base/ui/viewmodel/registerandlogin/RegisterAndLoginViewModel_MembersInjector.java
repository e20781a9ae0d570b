package com.dranelix.android.base.ui.viewmodel.registerandlogin;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import f.a.a;

/**
 * Fills the fields of an already built RegisterAndLoginViewModel; it never constructs the view
 * model itself.
 */
public final class RegisterAndLoginViewModel_MembersInjector implements MembersInjector<RegisterAndLoginViewModel> {
  private final a<NetworkLiveData> isConnectedLiveDataProvider;

  private final a<CountriesRepository> countriesRepositoryProvider;

  private final a<CountryNewAppSetting> countryNewAppSettingProvider;

  /**
   * Sources are stored without null checks; a null one fails only when injectMembers calls get on
   * it.
   */
  public RegisterAndLoginViewModel_MembersInjector(
      a<NetworkLiveData> isConnectedLiveDataProvider,
      a<CountriesRepository> countriesRepositoryProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  public static MembersInjector<RegisterAndLoginViewModel> create(
      a<NetworkLiveData> isConnectedLiveDataProvider,
      a<CountriesRepository> countriesRepositoryProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new RegisterAndLoginViewModel_MembersInjector(
        isConnectedLiveDataProvider,
        countriesRepositoryProvider,
        countryNewAppSettingProvider);
  }

  @Override
  public void injectMembers(RegisterAndLoginViewModel instance) {
    // The base class field goes first, through BaseViewModel's own injector, so that field is
    // written in one place only. The two own fields follow.
    BaseViewModel_MembersInjector.injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
    injectCountriesRepository(instance, countriesRepositoryProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
  }

  /**
   * The annotation names the field this writes. That field must stay visible within the package,
   * because it is assigned directly from here.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.registerandlogin.RegisterAndLoginViewModel.countriesRepository")
  public static void injectCountriesRepository(RegisterAndLoginViewModel instance,
      CountriesRepository countriesRepository) {
    instance.countriesRepository = countriesRepository;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.registerandlogin.RegisterAndLoginViewModel.countryNewAppSetting")
  public static void injectCountryNewAppSetting(RegisterAndLoginViewModel instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }
}

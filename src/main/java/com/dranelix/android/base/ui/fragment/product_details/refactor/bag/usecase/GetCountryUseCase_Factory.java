/*
 * Assembles GetCountryUseCase objects from three providers: a country repository, a
 * CountryNewAppSetting and a Schedulers instance. The factory keeps no state beyond those
 * providers, so one factory can serve any number of get() calls. Each call yields a new use case
 * built from whatever the providers return at that moment.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.CountryRepository;
import com.dranelix.core.Schedulers;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountryUseCase_Factory implements Factory<GetCountryUseCase> {
  private final Provider<CountryRepository> repositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<Schedulers> schedulersProvider;

  public GetCountryUseCase_Factory(Provider<CountryRepository> repositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<Schedulers> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetCountryUseCase get() {
    // The three values are resolved in constructor order: repository, setting, schedulers. A
    // failure in any provider ends the call before later providers are asked and before the use
    // case is built.
    return newInstance(repositoryProvider.get(), countryNewAppSettingProvider.get(), schedulersProvider.get());
  }

  public static GetCountryUseCase_Factory create(Provider<CountryRepository> repositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<Schedulers> schedulersProvider) {
    return new GetCountryUseCase_Factory(repositoryProvider, countryNewAppSettingProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the use case without going through
   * providers.
   */
  public static GetCountryUseCase newInstance(CountryRepository repository,
      CountryNewAppSetting countryNewAppSetting, Schedulers schedulers) {
    return new GetCountryUseCase(repository, countryNewAppSetting, schedulers);
  }
}

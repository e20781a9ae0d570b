/*
 * Builds GetCountryEntityUseCase objects from a CountryNewRepository and a Schedulers helper. The
 * get method resolves both providers and passes the values through newInstance to the constructor.
 * Schedulers reaches the use case twice: once directly here, and once inside CountryNewRepository,
 * whose factory takes its own Schedulers provider.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase;

import com.dranelix.android.base.utils.Schedulers;
import com.dranelix.android.base.zlayer.features.bag.domain.CountryNewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountryEntityUseCase_Factory implements Factory<GetCountryEntityUseCase> {
  private final Provider<CountryNewRepository> countryNewRepositoryProvider;

  private final Provider<Schedulers> schedulersProvider;

  public GetCountryEntityUseCase_Factory(
      Provider<CountryNewRepository> countryNewRepositoryProvider,
      Provider<Schedulers> schedulersProvider) {
    this.countryNewRepositoryProvider = countryNewRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetCountryEntityUseCase get() {
    // Resolving the repository runs its factory, which asks four more providers, before the
    // schedulers provider here is asked.
    return newInstance(countryNewRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetCountryEntityUseCase_Factory create(
      Provider<CountryNewRepository> countryNewRepositoryProvider,
      Provider<Schedulers> schedulersProvider) {
    return new GetCountryEntityUseCase_Factory(countryNewRepositoryProvider, schedulersProvider);
  }

  public static GetCountryEntityUseCase newInstance(CountryNewRepository countryNewRepository,
      Schedulers schedulers) {
    return new GetCountryEntityUseCase(countryNewRepository, schedulers);
  }
}

/*
 * Creates a CountriesUseCase from a single CountryRepository: get asks the stored provider for a
 * repository and passes it to newInstance, so each get call yields a new use case, while create
 * and newInstance serve callers that have no factory instance.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.CountryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountriesUseCase_Factory implements Factory<CountriesUseCase> {
  private final Provider<CountryRepository> repositoryProvider;

  public CountriesUseCase_Factory(Provider<CountryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountriesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CountriesUseCase_Factory create(Provider<CountryRepository> repositoryProvider) {
    return new CountriesUseCase_Factory(repositoryProvider);
  }

  public static CountriesUseCase newInstance(CountryRepository repository) {
    return new CountriesUseCase(repository);
  }
}

/*
 * Supplies GetCurrenciesUseCase to Dagger: get() resolves the GetCurrenciesRepository provider and
 * wraps the result in a new use case through newInstance.
 */
package com.dranelix.android.base.ui.approxprice.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrenciesUseCase_Factory implements Factory<GetCurrenciesUseCase> {
  private final Provider<GetCurrenciesRepository> repositoryProvider;

  public GetCurrenciesUseCase_Factory(Provider<GetCurrenciesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetCurrenciesUseCase_Factory create(
      Provider<GetCurrenciesRepository> repositoryProvider) {
    return new GetCurrenciesUseCase_Factory(repositoryProvider);
  }

  public static GetCurrenciesUseCase newInstance(GetCurrenciesRepository repository) {
    return new GetCurrenciesUseCase(repository);
  }

  @Override
  public GetCurrenciesUseCase get() {
    // A new use case is made on each call. Whether the repository inside it is shared depends on
    // how its provider is bound.
    return newInstance(repositoryProvider.get());
  }
}

/*
 * Hands out GetProductDetailsUseCase instances, each built around a GetProductDetailsRepository
 * taken from a provider when get() runs, while the static newInstance accepts a repository the
 * caller already holds.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductDetailsUseCase_Factory implements Factory<GetProductDetailsUseCase> {
  private final Provider<GetProductDetailsRepository> repositoryProvider;

  public GetProductDetailsUseCase_Factory(Provider<GetProductDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetProductDetailsUseCase_Factory create(
      Provider<GetProductDetailsRepository> repositoryProvider) {
    return new GetProductDetailsUseCase_Factory(repositoryProvider);
  }

  public static GetProductDetailsUseCase newInstance(GetProductDetailsRepository repository) {
    return new GetProductDetailsUseCase(repository);
  }

  @Override
  public GetProductDetailsUseCase get() {
    // Resolving here rather than in the constructor defers building the repository until a use
    // case is actually requested.
    return newInstance(repositoryProvider.get());
  }
}

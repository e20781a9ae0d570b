/*
 * Hands Dagger a GetRecommendationsUseCase built around a recommendations repository obtained from
 * its one provider.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.GetRecommendationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecommendationsUseCase_Factory implements Factory<GetRecommendationsUseCase> {
  private final Provider<GetRecommendationsRepository> repositoryProvider;

  public GetRecommendationsUseCase_Factory(
      Provider<GetRecommendationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecommendationsUseCase get() {
    // The provider is consulted on every call, and each call returns a new use case. If the
    // provider throws, nothing is built.
    return newInstance(repositoryProvider.get());
  }

  public static GetRecommendationsUseCase_Factory create(
      Provider<GetRecommendationsRepository> repositoryProvider) {
    return new GetRecommendationsUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for building the use case from a repository the caller already holds.
   */
  public static GetRecommendationsUseCase newInstance(GetRecommendationsRepository repository) {
    return new GetRecommendationsUseCase(repository);
  }
}

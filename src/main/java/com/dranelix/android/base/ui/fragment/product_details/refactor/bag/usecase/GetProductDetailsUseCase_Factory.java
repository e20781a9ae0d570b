/*
 * Hands Dagger a GetProductDetailsUseCase built around a product-details repository obtained from
 * its one provider.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.GetProductDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductDetailsUseCase_Factory implements Factory<GetProductDetailsUseCase> {
  private final Provider<GetProductDetailsRepository> repositoryProvider;

  public GetProductDetailsUseCase_Factory(
      Provider<GetProductDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductDetailsUseCase get() {
    // The repository is fetched from the provider on every call, and the use case is constructed
    // anew each time. The factory shares nothing between calls.
    return newInstance(repositoryProvider.get());
  }

  public static GetProductDetailsUseCase_Factory create(
      Provider<GetProductDetailsRepository> repositoryProvider) {
    return new GetProductDetailsUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for building the use case when the repository is already at hand.
   */
  public static GetProductDetailsUseCase newInstance(GetProductDetailsRepository repository) {
    return new GetProductDetailsUseCase(repository);
  }
}

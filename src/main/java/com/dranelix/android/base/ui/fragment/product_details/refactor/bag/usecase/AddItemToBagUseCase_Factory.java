/*
 * Builds AddItemToBagUseCase objects for Dagger by taking a bag repository and a Schedulers
 * instance from two providers. The providers are only stored at construction, so nothing is
 * resolved until an instance is requested.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.AddToBagRepository;
import com.dranelix.core.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddItemToBagUseCase_Factory implements Factory<AddItemToBagUseCase> {
  private final Provider<AddToBagRepository> repositoryProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AddItemToBagUseCase_Factory(Provider<AddToBagRepository> repositoryProvider,
      Provider<Schedulers> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AddItemToBagUseCase get() {
    // On each call the repository is resolved first and the schedulers second, and a new use case
    // is built from them. If either provider throws, no use case is created.
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  public static AddItemToBagUseCase_Factory create(
      Provider<AddToBagRepository> repositoryProvider, Provider<Schedulers> schedulersProvider) {
    return new AddItemToBagUseCase_Factory(repositoryProvider, schedulersProvider);
  }

  public static AddItemToBagUseCase newInstance(AddToBagRepository repository,
      Schedulers schedulers) {
    return new AddItemToBagUseCase(repository, schedulers);
  }
}

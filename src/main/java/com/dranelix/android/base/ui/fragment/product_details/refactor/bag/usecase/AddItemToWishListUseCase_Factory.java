/*
 * Supplies AddItemToWishListUseCase instances to Dagger, resolving a WishListMultipleRepository
 * from its single provider whenever one is requested.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddItemToWishListUseCase_Factory implements Factory<AddItemToWishListUseCase> {
  private final Provider<WishListMultipleRepository> repositoryProvider;

  public AddItemToWishListUseCase_Factory(
      Provider<WishListMultipleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddItemToWishListUseCase get() {
    // The provider is read here rather than in the constructor, so the repository is looked up on
    // each call. Every call returns a newly constructed use case.
    return newInstance(repositoryProvider.get());
  }

  public static AddItemToWishListUseCase_Factory create(
      Provider<WishListMultipleRepository> repositoryProvider) {
    return new AddItemToWishListUseCase_Factory(repositoryProvider);
  }

  public static AddItemToWishListUseCase newInstance(WishListMultipleRepository repository) {
    return new AddItemToWishListUseCase(repository);
  }
}

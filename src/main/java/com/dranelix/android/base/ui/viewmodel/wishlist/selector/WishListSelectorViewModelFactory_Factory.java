/*
 * Builds WishListSelectorViewModelFactory objects from a single provider of the multiple-wish-list
 * repository and resolves it each time get() is called.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.selector;

import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListSelectorViewModelFactory_Factory implements Factory<WishListSelectorViewModelFactory> {
  private final Provider<WishListMultipleRepository> multipleWishListRepositoryProvider;

  public WishListSelectorViewModelFactory_Factory(
      Provider<WishListMultipleRepository> multipleWishListRepositoryProvider) {
    this.multipleWishListRepositoryProvider = multipleWishListRepositoryProvider;
  }

  @Override
  public WishListSelectorViewModelFactory get() {
    // The repository is fetched here rather than in the constructor, so creating this factory does
    // not touch the repository.
    return newInstance(multipleWishListRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static WishListSelectorViewModelFactory_Factory create(
      Provider<WishListMultipleRepository> multipleWishListRepositoryProvider) {
    return new WishListSelectorViewModelFactory_Factory(multipleWishListRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static WishListSelectorViewModelFactory newInstance(
      WishListMultipleRepository multipleWishListRepository) {
    return new WishListSelectorViewModelFactory(multipleWishListRepository);
  }
}

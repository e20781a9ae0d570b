/*
 * Supplies WishListSharePrivateViewModelFactory objects; their one dependency, the
 * multiple-wish-list repository, is taken from a provider each time get() runs.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.shareprivate;

import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListSharePrivateViewModelFactory_Factory implements Factory<WishListSharePrivateViewModelFactory> {
  /**
   * Kept as a provider so the repository is resolved on each get() call rather than once, when
   * this factory is made.
   */
  private final Provider<WishListMultipleRepository> multipleWishListRepositoryProvider;

  public WishListSharePrivateViewModelFactory_Factory(
      Provider<WishListMultipleRepository> multipleWishListRepositoryProvider) {
    this.multipleWishListRepositoryProvider = multipleWishListRepositoryProvider;
  }

  @Override
  public WishListSharePrivateViewModelFactory get() {
    return newInstance(multipleWishListRepositoryProvider.get());
  }

  public static WishListSharePrivateViewModelFactory_Factory create(
      Provider<WishListMultipleRepository> multipleWishListRepositoryProvider) {
    return new WishListSharePrivateViewModelFactory_Factory(multipleWishListRepositoryProvider);
  }

  /**
   * Wraps the constructor so a caller can pass a repository directly; no provider state is used.
   */
  public static WishListSharePrivateViewModelFactory newInstance(
      WishListMultipleRepository multipleWishListRepository) {
    return new WishListSharePrivateViewModelFactory(multipleWishListRepository);
  }
}

/*
 * Builds GetWishListsUseCase objects through Dagger's Factory interface. It holds a Provider for
 * the WishListMultipleRepository, and each get() asks that Provider for a repository and passes it
 * to the use case's constructor.
 */
package com.dranelix.android.base.ui.bottomnavigation.domain;

import com.dranelix.domain.wishlist.repository.WishListMultipleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetWishListsUseCase_Factory implements Factory<GetWishListsUseCase> {
  // This is kept as a Provider rather than a repository, so the repository is looked up on every
  // get() call, not when this factory is built.
  private final Provider<WishListMultipleRepository> repositoryProvider;

  public GetWishListsUseCase_Factory(Provider<WishListMultipleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWishListsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetWishListsUseCase_Factory create(
      Provider<WishListMultipleRepository> repositoryProvider) {
    return new GetWishListsUseCase_Factory(repositoryProvider);
  }

  public static GetWishListsUseCase newInstance(WishListMultipleRepository repository) {
    return new GetWishListsUseCase(repository);
  }
}

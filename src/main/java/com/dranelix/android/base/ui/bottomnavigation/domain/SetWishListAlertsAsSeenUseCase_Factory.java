/*
 * Supplies SetWishListAlertsAsSeenUseCase objects through Dagger's Factory interface. On each
 * get() it resolves a WishListMultipleRepository from the stored Provider and passes it to the use
 * case constructor.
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
public final class SetWishListAlertsAsSeenUseCase_Factory implements Factory<SetWishListAlertsAsSeenUseCase> {
  private final Provider<WishListMultipleRepository> repositoryProvider;

  public SetWishListAlertsAsSeenUseCase_Factory(
      Provider<WishListMultipleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetWishListAlertsAsSeenUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetWishListAlertsAsSeenUseCase_Factory create(
      Provider<WishListMultipleRepository> repositoryProvider) {
    return new SetWishListAlertsAsSeenUseCase_Factory(repositoryProvider);
  }

  // This skips the Provider entirely, so callers that already hold a repository can build the use
  // case directly. get() goes through it, so both paths construct the object the same way.
  public static SetWishListAlertsAsSeenUseCase newInstance(WishListMultipleRepository repository) {
    return new SetWishListAlertsAsSeenUseCase(repository);
  }
}

/*
 * Creates AddToPrimaryWishListRepository objects from one AddToPrimaryWishListFactory. The
 * provider is stored at construction and resolved on each get, and the result goes to newInstance,
 * which calls the constructor.
 */
package com.dranelix.android.base.zlayer.features.bag.domain;

import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToPrimaryWishListRepository_Factory implements Factory<AddToPrimaryWishListRepository> {
  private final Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider;

  public AddToPrimaryWishListRepository_Factory(
      Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider) {
    this.addToPrimaryWishListFactoryProvider = addToPrimaryWishListFactoryProvider;
  }

  @Override
  public AddToPrimaryWishListRepository get() {
    // Each call builds a new repository. Whether the wish-list factory inside it is shared with
    // earlier calls depends on how that provider is bound.
    return newInstance(addToPrimaryWishListFactoryProvider.get());
  }

  public static AddToPrimaryWishListRepository_Factory create(
      Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider) {
    return new AddToPrimaryWishListRepository_Factory(addToPrimaryWishListFactoryProvider);
  }

  public static AddToPrimaryWishListRepository newInstance(
      AddToPrimaryWishListFactory addToPrimaryWishListFactory) {
    return new AddToPrimaryWishListRepository(addToPrimaryWishListFactory);
  }
}

/*
 * Produces AddToWishListByIdRepository objects. The factory stores a provider for
 * AddToWishListByIdFactory, and get resolves it and passes the result through newInstance to the
 * constructor.
 */
package com.dranelix.android.base.zlayer.features.bag.domain;

import com.obrario.wcs.wishlist.addtowishlistbyid.AddToWishListByIdFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToWishListByIdRepository_Factory implements Factory<AddToWishListByIdRepository> {
  private final Provider<AddToWishListByIdFactory> addToWishListByIdFactoryProvider;

  /**
   * The constructor only stores the provider. A null provider goes unnoticed until get
   * dereferences it, which throws a NullPointerException.
   */
  public AddToWishListByIdRepository_Factory(
      Provider<AddToWishListByIdFactory> addToWishListByIdFactoryProvider) {
    this.addToWishListByIdFactoryProvider = addToWishListByIdFactoryProvider;
  }

  @Override
  public AddToWishListByIdRepository get() {
    return newInstance(addToWishListByIdFactoryProvider.get());
  }

  public static AddToWishListByIdRepository_Factory create(
      Provider<AddToWishListByIdFactory> addToWishListByIdFactoryProvider) {
    return new AddToWishListByIdRepository_Factory(addToWishListByIdFactoryProvider);
  }

  public static AddToWishListByIdRepository newInstance(
      AddToWishListByIdFactory addToWishListByIdFactory) {
    return new AddToWishListByIdRepository(addToWishListByIdFactory);
  }
}

/*
 * Creates RemoveFromWishListUseCase objects, each of which takes a RemoveFromWishListApi in its
 * constructor. get() reads the api from the provider and forwards it to newInstance, so each call
 * builds a fresh use case.
 */
package com.dranelix.android.base.ui.livedata.wishlist;

import com.obrario.wcs.wishlist.removefromwishlistsuspend.RemoveFromWishListApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFromWishListUseCase_Factory implements Factory<RemoveFromWishListUseCase> {
  private final Provider<RemoveFromWishListApi> removeFromWishListByIdApiProvider;

  public RemoveFromWishListUseCase_Factory(
      Provider<RemoveFromWishListApi> removeFromWishListByIdApiProvider) {
    this.removeFromWishListByIdApiProvider = removeFromWishListByIdApiProvider;
  }

  @Override
  public RemoveFromWishListUseCase get() {
    return newInstance(removeFromWishListByIdApiProvider.get());
  }

  public static RemoveFromWishListUseCase_Factory create(
      Provider<RemoveFromWishListApi> removeFromWishListByIdApiProvider) {
    return new RemoveFromWishListUseCase_Factory(removeFromWishListByIdApiProvider);
  }

  /**
   * Callers that already hold an api value and need no provider use newInstance.
   */
  public static RemoveFromWishListUseCase newInstance(
      RemoveFromWishListApi removeFromWishListByIdApi) {
    return new RemoveFromWishListUseCase(removeFromWishListByIdApi);
  }
}

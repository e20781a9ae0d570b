/*
 * Builds RemoveFromBagRepository for Dagger. It holds a Provider of RemoveFromBagFactory, and each
 * get() feeds the resolved value to newInstance, which calls the repository constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFromBagRepository_Factory implements Factory<RemoveFromBagRepository> {
  private final Provider<RemoveFromBagFactory> removeFromBagFactoryProvider;

  public RemoveFromBagRepository_Factory(
      Provider<RemoveFromBagFactory> removeFromBagFactoryProvider) {
    this.removeFromBagFactoryProvider = removeFromBagFactoryProvider;
  }

  @Override
  public RemoveFromBagRepository get() {
    // A new repository, backed by a freshly resolved RemoveFromBagFactory, is created on every
    // call.
    return newInstance(removeFromBagFactoryProvider.get());
  }

  public static RemoveFromBagRepository_Factory create(
      Provider<RemoveFromBagFactory> removeFromBagFactoryProvider) {
    return new RemoveFromBagRepository_Factory(removeFromBagFactoryProvider);
  }

  public static RemoveFromBagRepository newInstance(
      RemoveFromBagFactory removeFromBagFactory) {
    return new RemoveFromBagRepository(removeFromBagFactory);
  }
}

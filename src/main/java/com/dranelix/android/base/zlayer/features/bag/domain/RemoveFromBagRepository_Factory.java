/*
 * Supplies RemoveFromBagRepository objects. The get method resolves the stored
 * RemoveFromBagFactory provider and passes the result to newInstance, which runs the constructor.
 */
package com.dranelix.android.base.zlayer.features.bag.domain;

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
    return newInstance(removeFromBagFactoryProvider.get());
  }

  public static RemoveFromBagRepository_Factory create(
      Provider<RemoveFromBagFactory> removeFromBagFactoryProvider) {
    return new RemoveFromBagRepository_Factory(removeFromBagFactoryProvider);
  }

  /**
   * The direct path for callers that already hold a RemoveFromBagFactory. No provider is involved.
   */
  public static RemoveFromBagRepository newInstance(RemoveFromBagFactory removeFromBagFactory) {
    return new RemoveFromBagRepository(removeFromBagFactory);
  }
}

/*
 * Supplies AddToBagRepository objects. The factory keeps one provider for AddToBagFactory, asks it
 * for a value on each get, and passes that value to newInstance, which runs the constructor.
 */
package com.dranelix.android.base.zlayer.features.bag.domain;

import com.obrario.wcs.bag.addtobag.AddToBagFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToBagRepository_Factory implements Factory<AddToBagRepository> {
  private final Provider<AddToBagFactory> addToBagFactoryProvider;

  public AddToBagRepository_Factory(Provider<AddToBagFactory> addToBagFactoryProvider) {
    this.addToBagFactoryProvider = addToBagFactoryProvider;
  }

  @Override
  public AddToBagRepository get() {
    return newInstance(addToBagFactoryProvider.get());
  }

  public static AddToBagRepository_Factory create(
      Provider<AddToBagFactory> addToBagFactoryProvider) {
    return new AddToBagRepository_Factory(addToBagFactoryProvider);
  }

  /**
   * Callers that already have an AddToBagFactory can use this and skip the provider.
   */
  public static AddToBagRepository newInstance(AddToBagFactory addToBagFactory) {
    return new AddToBagRepository(addToBagFactory);
  }
}

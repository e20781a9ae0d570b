/*
 * Builds an AddToBagRepository for Dagger. The factory holds a Provider of AddToBagFactory, and
 * each get() hands a freshly obtained value to newInstance, which calls the repository
 * constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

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
    // The Provider is asked again on every call, and newInstance always uses new, so two calls
    // give two distinct repositories unless an outer scope caches them.
    return newInstance(addToBagFactoryProvider.get());
  }

  public static AddToBagRepository_Factory create(
      Provider<AddToBagFactory> addToBagFactoryProvider) {
    return new AddToBagRepository_Factory(addToBagFactoryProvider);
  }

  public static AddToBagRepository newInstance(AddToBagFactory addToBagFactory) {
    return new AddToBagRepository(addToBagFactory);
  }
}

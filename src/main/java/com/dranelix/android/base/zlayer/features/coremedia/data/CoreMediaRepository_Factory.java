/*
 * Creates CoreMediaRepository objects for dependency injection, each wrapping a
 * GetComponentByKeyFactory taken from the injected provider.
 */
package com.dranelix.android.base.zlayer.features.coremedia.data;

import com.obrario.coremedia.getcomponentbykey.GetComponentByKeyFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreMediaRepository_Factory implements Factory<CoreMediaRepository> {
  private final Provider<GetComponentByKeyFactory> componentByKeyFactoryProvider;

  public CoreMediaRepository_Factory(Provider<GetComponentByKeyFactory> componentByKeyFactoryProvider) {
    this.componentByKeyFactoryProvider = componentByKeyFactoryProvider;
  }

  @Override
  public CoreMediaRepository get() {
    // The provider is queried on every call and a new repository is built each time, so
    // single-instance behaviour has to come from scoping outside this class.
    return newInstance(componentByKeyFactoryProvider.get());
  }

  public static CoreMediaRepository_Factory create(
      Provider<GetComponentByKeyFactory> componentByKeyFactoryProvider) {
    return new CoreMediaRepository_Factory(componentByKeyFactoryProvider);
  }

  public static CoreMediaRepository newInstance(GetComponentByKeyFactory componentByKeyFactory) {
    return new CoreMediaRepository(componentByKeyFactory);
  }
}

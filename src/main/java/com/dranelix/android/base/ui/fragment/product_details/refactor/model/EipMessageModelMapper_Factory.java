/*
 * Builds EipMessageModelMapper objects for Dagger: the factory keeps a provider of the session
 * store, and each get() takes an AppSessionStore from it and passes it to newInstance, which calls
 * the mapper's constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.persistence.session.AppSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EipMessageModelMapper_Factory implements Factory<EipMessageModelMapper> {
  private final Provider<AppSessionStore> appSessionStoreProvider;

  public EipMessageModelMapper_Factory(Provider<AppSessionStore> appSessionStoreProvider) {
    this.appSessionStoreProvider = appSessionStoreProvider;
  }

  public static EipMessageModelMapper_Factory create(Provider<AppSessionStore> appSessionStoreProvider) {
    return new EipMessageModelMapper_Factory(appSessionStoreProvider);
  }

  public static EipMessageModelMapper newInstance(AppSessionStore appSessionStore) {
    return new EipMessageModelMapper(appSessionStore);
  }

  @Override
  public EipMessageModelMapper get() {
    // Each call builds a new mapper, and this class keeps no instance between calls.
    return newInstance(appSessionStoreProvider.get());
  }
}

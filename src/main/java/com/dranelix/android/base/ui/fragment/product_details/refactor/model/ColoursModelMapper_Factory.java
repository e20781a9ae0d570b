/*
 * Dagger Factory that builds a ColoursModelMapper from one Provider of AppSessionStore; get
 * resolves the store and passes it through newInstance to the constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.persistence.session.AppSessionStore;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ColoursModelMapper_Factory implements Factory<ColoursModelMapper> {
  private final Provider<AppSessionStore> appSessionStoreProvider;

  public ColoursModelMapper_Factory(Provider<AppSessionStore> appSessionStoreProvider) {
    this.appSessionStoreProvider = appSessionStoreProvider;
  }

  @Override
  public ColoursModelMapper get() {
    // A new ColoursModelMapper is built on every call, and the store Provider is queried each
    // time, so any sharing of the store is decided by its own binding, not here.
    return newInstance(appSessionStoreProvider.get());
  }

  public static ColoursModelMapper_Factory create(
      Provider<AppSessionStore> appSessionStoreProvider) {
    return new ColoursModelMapper_Factory(appSessionStoreProvider);
  }

  public static ColoursModelMapper newInstance(AppSessionStore appSessionStore) {
    return new ColoursModelMapper(appSessionStore);
  }
}

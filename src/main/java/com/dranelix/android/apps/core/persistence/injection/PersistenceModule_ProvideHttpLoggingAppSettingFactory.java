/*
 * Supplies HttpLoggingAppSetting by passing the store from storeProvider to
 * PersistenceModule.provideHttpLoggingAppSetting. The collaborators are set in the constructor and
 * consulted on every get.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.HttpLoggingAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideHttpLoggingAppSettingFactory
    implements Factory<HttpLoggingAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideHttpLoggingAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Runs only under -ea. Without it, null arguments are accepted and fail inside get.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public HttpLoggingAppSetting get() {
    // Keeps no instance, so each call builds a new setting over a fetched store. If the module
    // returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideHttpLoggingAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Same as the constructor, exposed through the Factory interface.
    return new PersistenceModule_ProvideHttpLoggingAppSettingFactory(module, storeProvider);
  }
}

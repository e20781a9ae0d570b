/*
 * Supplies AccountAppSetting by calling PersistenceModule.provideAccountAppSetting with a store
 * taken from storeProvider. Construction only records the two collaborators, and each get call
 * does the work.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAccountAppSettingFactory implements Factory<AccountAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideAccountAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Java assertions run only with -ea. Without it, a null module or provider is stored silently
    // and fails later inside get.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public AccountAppSetting get() {
    // Caches nothing: each call fetches a store and builds a new setting. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAccountAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideAccountAppSettingFactory(module, storeProvider);
  }
}

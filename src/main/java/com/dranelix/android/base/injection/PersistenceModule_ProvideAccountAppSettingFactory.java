/*
 * Builds an AccountAppSetting for injection. get() pulls a SharedPreferenceStore from
 * storeProvider and passes it to PersistenceModule.provideAccountAppSetting, then returns the
 * result only if it is not null.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAccountAppSettingFactory implements Factory<AccountAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideAccountAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Each call asks storeProvider for a store and calls the module again. No value is kept between
   * calls.
   */
  @Override
  public AccountAppSetting get() {
    return provideAccountAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideAccountAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideAccountAppSettingFactory(module, storeProvider);
  }

  /**
   * checkNotNull returns its argument unchanged when it is not null. On null it throws
   * NullPointerException with this message.
   */
  public static AccountAppSetting provideAccountAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideAccountAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}

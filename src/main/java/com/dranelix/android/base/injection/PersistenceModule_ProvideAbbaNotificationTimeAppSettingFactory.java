/*
 * Supplies an AbbaNotificationTimeAppSetting to Dagger. It takes a SharedPreferenceStore from its
 * provider, hands it to PersistenceModule and rejects a null result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.AbbaNotificationTimeAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAbbaNotificationTimeAppSettingFactory implements Factory<AbbaNotificationTimeAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideAbbaNotificationTimeAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Resolves the store again on each call and then delegates to the static helper. The factory
   * keeps no setting between calls.
   */
  @Override
  public AbbaNotificationTimeAppSetting get() {
    return provideAbbaNotificationTimeAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideAbbaNotificationTimeAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideAbbaNotificationTimeAppSettingFactory(module, storeProvider);
  }

  /**
   * Static, so callers can build the setting without a factory instance. If the module method
   * returns null, checkNotNull throws NullPointerException with the given message.
   */
  public static AbbaNotificationTimeAppSetting provideAbbaNotificationTimeAppSetting(
      PersistenceModule instance, SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideAbbaNotificationTimeAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}

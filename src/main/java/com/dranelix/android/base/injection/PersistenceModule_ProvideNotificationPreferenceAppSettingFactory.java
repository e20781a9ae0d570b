/*
 * Provides NotificationPreferenceAppSetting to the graph. get obtains a SharedPreferenceStore from
 * its provider and forwards it via the static provide method to the module, and the static method
 * throws if the module returns null. The factory holds only the module and the provider and keeps
 * no built setting, so each get produces a fresh module call.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.NotificationPreferenceAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideNotificationPreferenceAppSettingFactory implements Factory<NotificationPreferenceAppSetting> {
  private final PersistenceModule module;

  /**
   * Queried only when get runs, not when the factory is built.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideNotificationPreferenceAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public NotificationPreferenceAppSetting get() {
    return provideNotificationPreferenceAppSetting(module, storeProvider.get());
  }

  /**
   * Same as calling the constructor; no dependency is resolved here.
   */
  public static PersistenceModule_ProvideNotificationPreferenceAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideNotificationPreferenceAppSettingFactory(module, storeProvider);
  }

  public static NotificationPreferenceAppSetting provideNotificationPreferenceAppSetting(
      PersistenceModule instance, SharedPreferenceStore store) {
    // Preconditions.checkNotNull converts a null result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideNotificationPreferenceAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}

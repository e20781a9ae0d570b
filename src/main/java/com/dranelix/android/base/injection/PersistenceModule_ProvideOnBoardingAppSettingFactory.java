/*
 * Provides OnBoardingNotificationsAppSetting through a module method named
 * provideOnBoardingAppSetting. get pulls a SharedPreferenceStore from its provider and passes it
 * through the static helper to the module, where a null result is turned into an exception. The
 * constructor and create only keep their arguments.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is for the OnBoardingNotificationsAppSetting type in the Factory parameter; the
 * shorter name in the method does not change what is injected.
 */
public final class PersistenceModule_ProvideOnBoardingAppSettingFactory implements Factory<OnBoardingNotificationsAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideOnBoardingAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public OnBoardingNotificationsAppSetting get() {
    // The store is resolved here on every call, and the module is called each time.
    return provideOnBoardingAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideOnBoardingAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideOnBoardingAppSettingFactory(module, storeProvider);
  }

  public static OnBoardingNotificationsAppSetting provideOnBoardingAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOnBoardingAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}

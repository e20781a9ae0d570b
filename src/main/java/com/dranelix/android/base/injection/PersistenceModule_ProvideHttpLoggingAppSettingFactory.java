/*
 * Builds an HttpLoggingAppSetting from two inputs, a SharedPreferenceStore and an Integer logging
 * level, each pulled from its provider inside get. Both go to the module's provide method through
 * the static helper, which turns a null result into an exception. The factory itself holds only
 * the module and the two providers and keeps no built setting between calls.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.HttpLoggingAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideHttpLoggingAppSettingFactory implements Factory<HttpLoggingAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  /**
   * Typed Provider<Integer> while the static method takes an int, so get unboxes the value; a
   * provider that returns null throws a NullPointerException before the module is reached.
   */
  private final Provider<Integer> httpLoggingLevelProvider;

  public PersistenceModule_ProvideHttpLoggingAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider, Provider<Integer> httpLoggingLevelProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.httpLoggingLevelProvider = httpLoggingLevelProvider;
  }

  @Override
  public HttpLoggingAppSetting get() {
    // Arguments are evaluated left to right, so the store is requested first; if storeProvider
    // throws, the level provider is never queried.
    return provideHttpLoggingAppSetting(module, storeProvider.get(), httpLoggingLevelProvider.get());
  }

  public static PersistenceModule_ProvideHttpLoggingAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider, Provider<Integer> httpLoggingLevelProvider) {
    return new PersistenceModule_ProvideHttpLoggingAppSettingFactory(module, storeProvider, httpLoggingLevelProvider);
  }

  public static HttpLoggingAppSetting provideHttpLoggingAppSetting(PersistenceModule instance,
      SharedPreferenceStore store, int httpLoggingLevel) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // return.
    return Preconditions.checkNotNull(instance.provideHttpLoggingAppSetting(store, httpLoggingLevel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

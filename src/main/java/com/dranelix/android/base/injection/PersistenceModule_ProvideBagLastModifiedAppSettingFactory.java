/*
 * Yields a BagLastModifiedAppSetting on request. It fetches a SharedPreferenceStore through
 * storeProvider, passes it to PersistenceModule and null-checks what comes back.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.BagLastModifiedAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideBagLastModifiedAppSettingFactory implements Factory<BagLastModifiedAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideBagLastModifiedAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * The store is fetched before the module method runs. A failure inside storeProvider therefore
   * stops the call before any setting is built.
   */
  @Override
  public BagLastModifiedAppSetting get() {
    return provideBagLastModifiedAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideBagLastModifiedAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideBagLastModifiedAppSettingFactory(module, storeProvider);
  }

  /**
   * Used by get() and by callers that hold their own module and store. A null result throws
   * NullPointerException with the message shown.
   */
  public static BagLastModifiedAppSetting provideBagLastModifiedAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideBagLastModifiedAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}

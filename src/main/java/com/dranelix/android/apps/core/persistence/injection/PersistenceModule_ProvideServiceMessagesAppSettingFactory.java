/*
 * Provides ServiceMessagesAppSetting by pulling a store from storeProvider and running the
 * module's provideServiceMessagesAppSetting on it each time get() is called.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideServiceMessagesAppSettingFactory implements Factory<ServiceMessagesAppSetting> {
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  /**
   * With assertions disabled, a null module or provider passes through here and is only noticed as
   * a NullPointerException inside get().
   */
  public PersistenceModule_ProvideServiceMessagesAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public ServiceMessagesAppSetting get() {  
    // Order inside this call: store lookup, then the module method, then the null check. An
    // exception from any step stops the rest.
    return Preconditions.checkNotNull(
        module.provideServiceMessagesAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceMessagesAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideServiceMessagesAppSettingFactory(module, storeProvider);
  }
}

/*
 * Creates ServiceMessagesStateAppSetting for injection: get() resolves the SharedPreferenceStore
 * and passes it to provideServiceMessagesStateAppSetting, which must not return null.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesStateAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideServiceMessagesStateAppSettingFactory implements Factory<ServiceMessagesStateAppSetting> {
  /**
   * A Provider, not a store instance, so each get() asks for the store again and the provider's
   * scoping decides whether settings share it.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  private final PersistenceModule module;

  public PersistenceModule_ProvideServiceMessagesStateAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public ServiceMessagesStateAppSetting get() {  
    // checkNotNull throws NullPointerException with the message below when the module yields null.
    // Otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(
        module.provideServiceMessagesStateAppSetting(storeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, and it shares the constructor's assertion-only null
   * checks.
   */
  public static Factory<ServiceMessagesStateAppSetting> create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {  
    return new PersistenceModule_ProvideServiceMessagesStateAppSettingFactory(module, storeProvider);
  }
}

/*
 * Adapts AdapterModule.provideAccountDrawerAdapterFactory to dagger's Factory interface. It keeps
 * the module and two setting providers, and each get() resolves both settings and calls the module
 * method again.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.adapter.drawer.AccountDrawerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideAccountDrawerAdapterFactoryFactory implements Factory<AccountDrawerAdapter.Factory> {
  private final AdapterModule module;
  private final Provider<AccountAppSetting> accountAppSettingProvider;
  private final Provider<UserAppSetting> userAppSettingProvider;

  public AdapterModule_ProvideAccountDrawerAdapterFactoryFactory(AdapterModule module,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    // These null checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert userAppSettingProvider != null;
    this.userAppSettingProvider = userAppSettingProvider;
  }

  @Override
  public AccountDrawerAdapter.Factory get() {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideAccountDrawerAdapterFactory(
            accountAppSettingProvider.get(), userAppSettingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as Factory.
   */
  public static Factory<AccountDrawerAdapter.Factory> create(AdapterModule module,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    return new AdapterModule_ProvideAccountDrawerAdapterFactoryFactory(
        module, accountAppSettingProvider, userAppSettingProvider);
  }
}

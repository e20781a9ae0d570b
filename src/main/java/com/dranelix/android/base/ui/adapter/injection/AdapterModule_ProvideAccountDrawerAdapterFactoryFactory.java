/*
 * Dagger Factory that builds AccountDrawerAdapter.Factory by delegating to
 * AdapterModule.provideAccountDrawerAdapterFactory. It keeps the module instance and two setting
 * providers. Each get() resolves both settings and calls the module method, so each call yields a
 * new factory.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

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
    this.module = module;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
  }

  @Override
  public AccountDrawerAdapter.Factory get() {
    // Both settings are asked for on every call rather than captured once at construction.
    return provideAccountDrawerAdapterFactory(module, accountAppSettingProvider.get(), userAppSettingProvider.get());
  }

  public static AdapterModule_ProvideAccountDrawerAdapterFactoryFactory create(AdapterModule module,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    return new AdapterModule_ProvideAccountDrawerAdapterFactoryFactory(module, accountAppSettingProvider, userAppSettingProvider);
  }

  /**
   * Static so callers with resolved values can skip providers. Preconditions.checkNotNull turns a
   * null from the module method into a NullPointerException with the quoted message, so null never
   * reaches the injected class.
   */
  public static AccountDrawerAdapter.Factory provideAccountDrawerAdapterFactory(
      AdapterModule instance, AccountAppSetting accountAppSetting, UserAppSetting userAppSetting) {
    return Preconditions.checkNotNull(instance.provideAccountDrawerAdapterFactory(accountAppSetting, userAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}

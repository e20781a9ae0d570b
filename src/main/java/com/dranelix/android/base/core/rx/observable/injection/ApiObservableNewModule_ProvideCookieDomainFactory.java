/*
 * A Dagger factory for a String binding produced by ApiObservableNewModule.provideCookieDomain
 * from the current EnvironmentAppSetting. get() pulls the setting and calls the module through the
 * static helper. A null domain is rejected with NullPointerException rather than being injected.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideCookieDomainFactory implements Factory<String> {
  private final ApiObservableNewModule module;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  public ApiObservableNewModule_ProvideCookieDomainFactory(ApiObservableNewModule module,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    this.module = module;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
  }

  @Override
  public String get() {
    // A setting is pulled on every call, so the module method runs again for each get().
    return provideCookieDomain(module, environmentAppSettingProvider.get());
  }

  public static ApiObservableNewModule_ProvideCookieDomainFactory create(
      ApiObservableNewModule module, Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    return new ApiObservableNewModule_ProvideCookieDomainFactory(module, environmentAppSettingProvider);
  }

  public static String provideCookieDomain(ApiObservableNewModule instance,
      EnvironmentAppSetting environmentAppSetting) {
    // The string comes entirely from the module method; this helper only adds the null check.
    return Preconditions.checkNotNull(instance.provideCookieDomain(environmentAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}

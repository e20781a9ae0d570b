/*
 * A Dagger factory for a String binding produced by ApiObservableNewModule.provideCookieCnDomain
 * from the current EnvironmentAppSetting. get() pulls the setting and calls the module through the
 * static helper. A null domain is rejected with NullPointerException rather than being injected.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideCookieCnDomainFactory implements Factory<String> {
  private final ApiObservableNewModule module;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  public ApiObservableNewModule_ProvideCookieCnDomainFactory(ApiObservableNewModule module,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    this.module = module;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
  }

  @Override
  public String get() {
    // A setting is pulled on every call, so the module method runs again for each get().
    return provideCookieCnDomain(module, environmentAppSettingProvider.get());
  }

  public static ApiObservableNewModule_ProvideCookieCnDomainFactory create(
      ApiObservableNewModule module, Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    return new ApiObservableNewModule_ProvideCookieCnDomainFactory(module, environmentAppSettingProvider);
  }

  public static String provideCookieCnDomain(ApiObservableNewModule instance,
      EnvironmentAppSetting environmentAppSetting) {
    // The string comes entirely from the module method; this helper only adds the null check.
    return Preconditions.checkNotNull(instance.provideCookieCnDomain(environmentAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces SettingsPresenter.Factory objects for Dagger from eight dependencies: a connectivity
 * state flow, country-changed and language-changed state flows, four app settings (approximate
 * price, legacy environment, environment and the CM future date) and a Brand. The constructor only
 * stores the providers. Each get() resolves all eight and passes them through newInstance into a
 * new SettingsPresenter.Factory. The static create and newInstance methods repeat those steps
 * without needing an existing instance.
 */
package com.dranelix.android.base.ui.presenter.settings;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.base.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;
import com.dranelix.persistence.settings.CMFutureDateAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.EnvironmentLegacyAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory_Factory implements Factory<SettingsPresenter.Factory> {
  /**
   * Providers are held unresolved until get(); none is checked for null, so a missing one surfaces
   * as a NullPointerException on the first get().
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  /**
   * The legacy and current environment settings are separate dependencies; both are resolved and
   * passed on every get(), and their parameter order differs only in type.
   */
  private final Provider<EnvironmentLegacyAppSetting> environmentLegacyAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  /**
   * Despite its shorter name, this field supplies a CountryChangedOldStateFlow.
   */
  private final Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider;

  private final Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider;

  private final Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider;

  /**
   * The Brand comes from a provider like the app settings, so the value passed to each new Factory
   * is whatever that binding returns at the moment get() runs.
   */
  private final Provider<Brand> brandProvider;

  public SettingsPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<EnvironmentLegacyAppSetting> environmentLegacyAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider,
      Provider<Brand> brandProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.approxPriceNewAppSettingProvider = approxPriceNewAppSettingProvider;
    this.environmentLegacyAppSettingProvider = environmentLegacyAppSettingProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.countryChangedStateFlowProvider = countryChangedStateFlowProvider;
    this.languageChangedStateFlowProvider = languageChangedStateFlowProvider;
    this.cmFutureDateAppSettingProvider = cmFutureDateAppSettingProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public SettingsPresenter.Factory get() {
    // Resolves the eight providers left to right in newInstance's parameter order and builds a new
    // Factory each call; if a provider throws, the later providers are not resolved.
    return newInstance(connectivityStateFlowProvider.get(), approxPriceNewAppSettingProvider.get(), environmentLegacyAppSettingProvider.get(), environmentAppSettingProvider.get(), countryChangedStateFlowProvider.get(), languageChangedStateFlowProvider.get(), cmFutureDateAppSettingProvider.get(), brandProvider.get());
  }

  public static SettingsPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<EnvironmentLegacyAppSetting> environmentLegacyAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider,
      Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider,
      Provider<CMFutureDateAppSetting> cmFutureDateAppSettingProvider,
      Provider<Brand> brandProvider) {
    // Does the same as the public constructor, only capturing the eight providers.
    return new SettingsPresenter_Factory_Factory(connectivityStateFlowProvider, approxPriceNewAppSettingProvider, environmentLegacyAppSettingProvider, environmentAppSettingProvider, countryChangedStateFlowProvider, languageChangedStateFlowProvider, cmFutureDateAppSettingProvider, brandProvider);
  }

  public static SettingsPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      ApproxPriceNewAppSetting approxPriceNewAppSetting,
      EnvironmentLegacyAppSetting environmentLegacyAppSetting,
      EnvironmentAppSetting environmentAppSetting,
      CountryChangedOldStateFlow countryChangedStateFlow,
      LanguageChangedStateFlow languageChangedStateFlow,
      CMFutureDateAppSetting cmFutureDateAppSetting, Brand brand) {
    // Passes the eight arguments unchanged and in order to the SettingsPresenter.Factory
    // constructor, without null checks.
    return new SettingsPresenter.Factory(connectivityStateFlow, approxPriceNewAppSetting, environmentLegacyAppSetting, environmentAppSetting, countryChangedStateFlow, languageChangedStateFlow, cmFutureDateAppSetting, brand);
  }
}

/*
 * Lets Dagger produce FeedbackPresenter.Factory. One provider is stored per dependency, and get()
 * resolves all five and passes them to newInstance, which calls the Factory constructor. The order
 * is connectivity flow, old country setting, new country setting, old language setting, new
 * language setting, matching that constructor. The static create builds this wrapper from
 * providers, while newInstance skips providers when the values are already at hand.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory_Factory implements Factory<FeedbackPresenter.Factory> {
  /**
   * Providers stay unresolved until get(), so constructing this wrapper creates no dependency.
   * Each call may receive fresh or shared values, depending on how each provider is bound.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  public FeedbackPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
  }

  @Override
  public FeedbackPresenter.Factory get() {
    // Each of the five providers is queried once per call, in the Factory constructor's parameter
    // order.
    return newInstance(connectivityStateFlowProvider.get(), countryOldAppSettingProvider.get(), countryNewAppSettingProvider.get(), languageOldAppSettingProvider.get(), languageNewAppSettingProvider.get());
  }

  /**
   * Used by wiring code that holds providers and wants this wrapper rather than a built Factory.
   */
  public static FeedbackPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    return new FeedbackPresenter_Factory_Factory(connectivityStateFlowProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider);
  }

  /**
   * Takes dependencies that are already resolved and builds the Factory straight away, with no
   * provider involved.
   */
  public static FeedbackPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, CountryOldAppSetting countryOldAppSetting,
      CountryNewAppSetting countryNewAppSetting, LanguageOldAppSetting languageOldAppSetting,
      LanguageNewAppSetting languageNewAppSetting) {
    return new FeedbackPresenter.Factory(connectivityStateFlow, countryOldAppSetting, countryNewAppSetting, languageOldAppSetting, languageNewAppSetting);
  }
}

/*
 * Supplies HelpViewModel objects to Dagger from a web page factory provider and a country setting
 * provider. get() resolves both and passes them, in that order, to newInstance, which calls the
 * constructor.
 */
package com.dranelix.android.base.ui.viewmodel.help;

import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<WebPageFactory> webPageFactoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  public HelpViewModel_Factory(Provider<WebPageFactory> webPageFactoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    this.webPageFactoryProvider = webPageFactoryProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  @Override
  public HelpViewModel get() {
    // Each call builds a new HelpViewModel, and both providers are asked for values every time, so
    // reuse of the web page factory or setting depends on their own scoping.
    return newInstance(webPageFactoryProvider.get(), countryNewAppSettingProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<WebPageFactory> webPageFactoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new HelpViewModel_Factory(webPageFactoryProvider, countryNewAppSettingProvider);
  }

  public static HelpViewModel newInstance(WebPageFactory webPageFactory,
      CountryNewAppSetting countryNewAppSetting) {
    return new HelpViewModel(webPageFactory, countryNewAppSetting);
  }
}

/*
 * Builds HelpViewModel instances for Dagger from one provider per constructor dependency. create
 * wraps the three providers, because the constructor is private. Each get call resolves every
 * provider and passes the values to newInstance, so each call yields a fresh view model.
 * newInstance calls the constructor directly with ready objects.
 */
package com.dranelix.android.apps.ui.viewmodel.help;

import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.analytics.TrackerFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<WebPageFactory> webPageFactoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private HelpViewModel_Factory(Provider<WebPageFactory> webPageFactoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.webPageFactoryProvider = webPageFactoryProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public HelpViewModel get() {
    // Arguments are resolved left to right, and their order must match the HelpViewModel
    // constructor. Calling get twice creates two separate view models.
    return newInstance(webPageFactoryProvider.get(), countryNewAppSettingProvider.get(), appTrackerProvider.get());
  }

  /**
   * Only stores the providers, so no dependency is created until get is called.
   */
  public static HelpViewModel_Factory create(Provider<WebPageFactory> webPageFactoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new HelpViewModel_Factory(webPageFactoryProvider, countryNewAppSettingProvider, appTrackerProvider);
  }

  /**
   * Builds a view model from ready instances without going through providers, and get relies on it
   * for that step.
   */
  public static HelpViewModel newInstance(WebPageFactory webPageFactory,
      CountryNewAppSetting countryNewAppSetting, TrackerFacade tracker) {
    return new HelpViewModel(webPageFactory, countryNewAppSetting, tracker);
  }
}

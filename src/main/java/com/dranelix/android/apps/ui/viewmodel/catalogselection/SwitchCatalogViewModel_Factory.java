/*
 * Dagger factory for SwitchCatalogViewModel. create captures providers for CatalogAppSetting and
 * TrackerFacade. Each get() reads one value from each provider and passes them to newInstance,
 * which calls the constructor to build a new view model.
 */
package com.dranelix.android.apps.ui.viewmodel.catalogselection;

import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.analytics.TrackerFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchCatalogViewModel_Factory implements Factory<SwitchCatalogViewModel> {
  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private SwitchCatalogViewModel_Factory(Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.catalogAppSettingProvider = catalogAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public SwitchCatalogViewModel get() {
    // Argument order must follow the constructor: the setting first, the tracker second. The
    // tracker is passed on to BaseViewModel through super.
    return newInstance(catalogAppSettingProvider.get(), appTrackerProvider.get());
  }

  public static SwitchCatalogViewModel_Factory create(
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new SwitchCatalogViewModel_Factory(catalogAppSettingProvider, appTrackerProvider);
  }

  public static SwitchCatalogViewModel newInstance(CatalogAppSetting catalogAppSetting,
      TrackerFacade appTracker) {
    return new SwitchCatalogViewModel(catalogAppSetting, appTracker);
  }
}

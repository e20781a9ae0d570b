/*
 * Builds GetTopLevelCategoriesRepository objects for dependency injection from four providers: a
 * GetTopCategoriesFactory, a DeepLinksAppSetting, a SaleCategoryKeyAppSetting and a TrackerFacade.
 * The component creates the factory once through create. After that, each get() pulls one value
 * from every provider and passes them to newInstance, which calls the repository constructor with
 * them in the same order.
 */
package com.dranelix.android.base.zlayer.features.categories.list.domain;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.deeplink.settings.DeepLinksAppSetting;
import com.dranelix.persistence.settings.SaleCategoryKeyAppSetting;
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class GetTopLevelCategoriesRepository_Factory implements Factory<GetTopLevelCategoriesRepository> {
  // The four provider fields are raw types, so nothing checks at compile time what each one
  // yields. A provider of the wrong type fails only with a ClassCastException at the matching cast
  // in get().
  private final Provider categoryRequestFactoryProvider;

  private final Provider deepLinksAppSettingProvider;

  private final Provider saleCategoryKeyAppSettingProvider;

  private final Provider appTrackerProvider;

  public GetTopLevelCategoriesRepository_Factory(
      Provider categoryRequestFactoryProvider,
      Provider deepLinksAppSettingProvider,
      Provider saleCategoryKeyAppSettingProvider,
      Provider appTrackerProvider) {
    this.categoryRequestFactoryProvider = categoryRequestFactoryProvider;
    this.deepLinksAppSettingProvider = deepLinksAppSettingProvider;
    this.saleCategoryKeyAppSettingProvider = saleCategoryKeyAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public GetTopLevelCategoriesRepository get() {
    // Each call builds a new repository, and this factory holds no instance of its own, so any
    // reuse depends on what the providers hand back.
    return newInstance((GetTopCategoriesFactory) categoryRequestFactoryProvider.get(), (DeepLinksAppSetting) deepLinksAppSettingProvider.get(), (SaleCategoryKeyAppSetting) saleCategoryKeyAppSettingProvider.get(), (TrackerFacade) appTrackerProvider.get());
  }

  public static GetTopLevelCategoriesRepository_Factory create(
      Provider categoryRequestFactoryProvider,
      Provider deepLinksAppSettingProvider,
      Provider saleCategoryKeyAppSettingProvider,
      Provider appTrackerProvider) {
    // Arguments must stay in the constructor's order: all four share the raw Provider type, so a
    // swap would still compile and would only fail at the casts in get().
    return new GetTopLevelCategoriesRepository_Factory(categoryRequestFactoryProvider, deepLinksAppSettingProvider, saleCategoryKeyAppSettingProvider, appTrackerProvider);
  }

  public static GetTopLevelCategoriesRepository newInstance(
      GetTopCategoriesFactory categoryRequestFactory, DeepLinksAppSetting deepLinksAppSetting,
      SaleCategoryKeyAppSetting saleCategoryKeyAppSetting, TrackerFacade appTracker) {
    return new GetTopLevelCategoriesRepository(categoryRequestFactory, deepLinksAppSetting, saleCategoryKeyAppSetting, appTracker);
  }
}

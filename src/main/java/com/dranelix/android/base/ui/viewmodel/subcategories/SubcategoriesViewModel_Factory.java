/*
 * Builds SubcategoriesViewModel objects for Dagger. The constructor stores eight providers, and
 * each get() call pulls one value from every provider and passes them to newInstance, which calls
 * the view model constructor. The factory keeps no instance of its own, so every get() yields a
 * new SubcategoriesViewModel. Whether the dependencies themselves are new or shared is decided by
 * the providers handed in. create() and the public constructor are equivalent ways to build the
 * factory, and newInstance lets callers that already hold the dependencies skip the providers.
 */
package com.dranelix.android.base.ui.viewmodel.subcategories;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.productlist.domain.usecases.GetFiltersUseCase;
import com.dranelix.android.base.zlayer.features.categories.list.domain.GetTopLevelCategoriesUseCase;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata record that this view model binding is unscoped and that none
 * of the eight dependencies carries a qualifier, so each is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubcategoriesViewModel_Factory implements Factory<SubcategoriesViewModel> {
  // Providers are held rather than their values, so no dependency is resolved until get() runs;
  // the constructor does no lookup at all.
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<GetTopLevelCategoriesUseCase> getTopLevelCategoriesUseCaseProvider;

  private final Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  private final Provider<Brand> brandProvider;

  public SubcategoriesViewModel_Factory(Provider<TrackerFacade> appTrackerProvider,
      Provider<GetTopLevelCategoriesUseCase> getTopLevelCategoriesUseCaseProvider,
      Provider<GetFiltersUseCase> getFiltersUseCaseProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider, Provider<Brand> brandProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.getTopLevelCategoriesUseCaseProvider = getTopLevelCategoriesUseCaseProvider;
    this.getFiltersUseCaseProvider = getFiltersUseCaseProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public SubcategoriesViewModel get() {
    // Providers are read in the same order as the newInstance parameters. If any provider throws,
    // no view model is built and the exception reaches the caller.
    return newInstance(appTrackerProvider.get(), getTopLevelCategoriesUseCaseProvider.get(), getFiltersUseCaseProvider.get(), localeManagerProvider.get(), countryManagerProvider.get(), languageNewAppSettingProvider.get(), catalogAppSettingProvider.get(), brandProvider.get());
  }

  public static SubcategoriesViewModel_Factory create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<GetTopLevelCategoriesUseCase> getTopLevelCategoriesUseCaseProvider,
      Provider<GetFiltersUseCase> getFiltersUseCaseProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider, Provider<Brand> brandProvider) {
    return new SubcategoriesViewModel_Factory(appTrackerProvider, getTopLevelCategoriesUseCaseProvider, getFiltersUseCaseProvider, localeManagerProvider, countryManagerProvider, languageNewAppSettingProvider, catalogAppSettingProvider, brandProvider);
  }

  // Callers that already hold the eight dependencies can use this directly. It does no null
  // checks, so a null passed in reaches the view model constructor unchanged.
  public static SubcategoriesViewModel newInstance(TrackerFacade appTracker,
      GetTopLevelCategoriesUseCase getTopLevelCategoriesUseCase,
      GetFiltersUseCase getFiltersUseCase, LocaleManager localeManager,
      CountryManager countryManager, LanguageNewAppSetting languageNewAppSetting,
      CatalogAppSetting catalogAppSetting, Brand brand) {
    return new SubcategoriesViewModel(appTracker, getTopLevelCategoriesUseCase, getFiltersUseCase, localeManager, countryManager, languageNewAppSetting, catalogAppSetting, brand);
  }
}

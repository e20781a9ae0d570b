/*
 * Creates CategoriesListViewModel objects for dependency injection from five providers: the
 * top-level categories use case, an EnvironmentManager, a CountryManager, a Brand and a
 * DebugCategoryCountAppSetting. create builds the factory around those providers. On each call,
 * get() resolves all five in that order, and newInstance forwards them unchanged to the view model
 * constructor. The fields are raw Provider types, so the casts in get() are the only type check.
 */
package com.dranelix.android.base.zlayer.features.categories.list.viewmodel;

import com.dranelix.android.base.zlayer.features.categories.list.domain.GetTopLevelCategoriesUseCase;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.settings.DebugCategoryCountAppSetting;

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
public final class CategoriesListViewModel_Factory implements Factory<CategoriesListViewModel> {
  // The field order mirrors the constructor parameters. Both create and the constructor rely on
  // callers passing the providers in exactly this order, which the compiler cannot verify.
  private final Provider getTopLevelCategoriesUseCaseProvider;

  private final Provider environmentManagerProvider;

  private final Provider countryManagerProvider;

  private final Provider brandProvider;

  private final Provider debugCategoryCountAppSettingProvider;

  public CategoriesListViewModel_Factory(
      Provider getTopLevelCategoriesUseCaseProvider,
      Provider environmentManagerProvider,
      Provider countryManagerProvider, Provider brandProvider,
      Provider debugCategoryCountAppSettingProvider) {
    this.getTopLevelCategoriesUseCaseProvider = getTopLevelCategoriesUseCaseProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.brandProvider = brandProvider;
    this.debugCategoryCountAppSettingProvider = debugCategoryCountAppSettingProvider;
  }

  @Override
  public CategoriesListViewModel get() {
    // Every call yields a new view model, and this factory keeps no reference to earlier ones. A
    // provider that throws aborts the whole construction.
    return newInstance((GetTopLevelCategoriesUseCase) getTopLevelCategoriesUseCaseProvider.get(), (EnvironmentManager) environmentManagerProvider.get(), (CountryManager) countryManagerProvider.get(), (Brand) brandProvider.get(), (DebugCategoryCountAppSetting) debugCategoryCountAppSettingProvider.get());
  }

  public static CategoriesListViewModel_Factory create(
      Provider getTopLevelCategoriesUseCaseProvider,
      Provider environmentManagerProvider,
      Provider countryManagerProvider, Provider brandProvider,
      Provider debugCategoryCountAppSettingProvider) {
    return new CategoriesListViewModel_Factory(getTopLevelCategoriesUseCaseProvider, environmentManagerProvider, countryManagerProvider, brandProvider, debugCategoryCountAppSettingProvider);
  }

  public static CategoriesListViewModel newInstance(
      GetTopLevelCategoriesUseCase getTopLevelCategoriesUseCase,
      EnvironmentManager environmentManager, CountryManager countryManager, Brand brand,
      DebugCategoryCountAppSetting debugCategoryCountAppSetting) {
    // The arguments pass straight through in the order received, and this factory makes no null
    // checks on them.
    return new CategoriesListViewModel(getTopLevelCategoriesUseCase, environmentManager, countryManager, brand, debugCategoryCountAppSetting);
  }
}

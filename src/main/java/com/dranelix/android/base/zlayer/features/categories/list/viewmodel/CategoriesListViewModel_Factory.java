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

import zb.a_2;

/**
 * Builds a new CategoriesListViewModel on each get(), resolving all five dependencies from their
 * providers at that call.
 */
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
  private final a_2 getTopLevelCategoriesUseCaseProvider;

  private final a_2 environmentManagerProvider;

  private final a_2 countryManagerProvider;

  private final a_2 brandProvider;

  private final a_2 debugCategoryCountAppSettingProvider;

  public CategoriesListViewModel_Factory(
      a_2 getTopLevelCategoriesUseCaseProvider,
      a_2 environmentManagerProvider,
      a_2 countryManagerProvider, a_2 brandProvider,
      a_2 debugCategoryCountAppSettingProvider) {
    this.getTopLevelCategoriesUseCaseProvider = getTopLevelCategoriesUseCaseProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.brandProvider = brandProvider;
    this.debugCategoryCountAppSettingProvider = debugCategoryCountAppSettingProvider;
  }

  @Override
  public CategoriesListViewModel get() {
    // The casts follow the constructor's parameter order. Every field has the same raw type, so
    // providers passed to create() in the wrong order compile but fail here at runtime.
    return newInstance((GetTopLevelCategoriesUseCase) getTopLevelCategoriesUseCaseProvider.get(), (EnvironmentManager) environmentManagerProvider.get(), (CountryManager) countryManagerProvider.get(), (Brand) brandProvider.get(), (DebugCategoryCountAppSetting) debugCategoryCountAppSettingProvider.get());
  }

  public static CategoriesListViewModel_Factory create(
      a_2 getTopLevelCategoriesUseCaseProvider,
      a_2 environmentManagerProvider,
      a_2 countryManagerProvider, a_2 brandProvider,
      a_2 debugCategoryCountAppSettingProvider) {
    return new CategoriesListViewModel_Factory(getTopLevelCategoriesUseCaseProvider, environmentManagerProvider, countryManagerProvider, brandProvider, debugCategoryCountAppSettingProvider);
  }

  public static CategoriesListViewModel newInstance(
      GetTopLevelCategoriesUseCase getTopLevelCategoriesUseCase,
      EnvironmentManager environmentManager, CountryManager countryManager, Brand brand,
      DebugCategoryCountAppSetting debugCategoryCountAppSetting) {
    // The argument order is use case, environment manager, country manager, brand, then debug
    // category count setting.
    return new CategoriesListViewModel(getTopLevelCategoriesUseCase, environmentManager, countryManager, brand, debugCategoryCountAppSetting);
  }
}

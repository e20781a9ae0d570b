/*
 * Supplies GetTopLevelCategoriesUseCase objects to dependency injection by wrapping one provider
 * of GetTopLevelCategoriesRepository. Each get() resolves that provider and hands the repository
 * to newInstance, which calls the use case constructor.
 */
package com.dranelix.android.base.zlayer.features.categories.list.domain;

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
public final class GetTopLevelCategoriesUseCase_Factory implements Factory<GetTopLevelCategoriesUseCase> {
  private final Provider getTopLevelCategoriesRepositoryProvider;

  public GetTopLevelCategoriesUseCase_Factory(
      Provider getTopLevelCategoriesRepositoryProvider) {
    this.getTopLevelCategoriesRepositoryProvider = getTopLevelCategoriesRepositoryProvider;
  }

  @Override
  public GetTopLevelCategoriesUseCase get() {
    // A fresh use case is made on every call, and whether the repository inside it is shared
    // depends on the provider. A provider that yields another type fails at this cast.
    return newInstance((GetTopLevelCategoriesRepository) getTopLevelCategoriesRepositoryProvider.get());
  }

  public static GetTopLevelCategoriesUseCase_Factory create(
      Provider getTopLevelCategoriesRepositoryProvider) {
    return new GetTopLevelCategoriesUseCase_Factory(getTopLevelCategoriesRepositoryProvider);
  }

  public static GetTopLevelCategoriesUseCase newInstance(
      GetTopLevelCategoriesRepository getTopLevelCategoriesRepository) {
    return new GetTopLevelCategoriesUseCase(getTopLevelCategoriesRepository);
  }
}

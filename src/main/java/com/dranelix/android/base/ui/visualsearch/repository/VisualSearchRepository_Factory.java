/*
 * Supplies VisualSearchRepository objects. Seven providers are kept, and get() reads each of them
 * once and hands the values to newInstance, which calls the repository constructor with the same
 * parameter order. Its scope metadata names javax.inject.Singleton, yet the factory stores no
 * built repository, so every direct get() call creates another one. Keeping a single instance is
 * left to whatever wraps this factory. The VisualSearchRepository it returns is the type that
 * VisualSearchUseCase_Factory asks its repositoryProvider for.
 */
package com.dranelix.android.base.ui.visualsearch.repository;

import com.dranelix.android.base.utils.VisualSearchUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.core.Schedulers;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.obrario.retina.request.GetVisualSearchFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This annotation only records the Singleton scope; it adds no caching to this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisualSearchRepository_Factory implements Factory<VisualSearchRepository> {
  private final Provider<GetVisualSearchFactory> factoryProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  // This field holds the LanguageNewAppSetting provider under the name languageAppSettingProvider.
  // Dagger matches the binding by type, not by the field name.
  private final Provider<LanguageNewAppSetting> languageAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<VisualSearchUtils> visualSearchUtilsProvider;

  public VisualSearchRepository_Factory(Provider<GetVisualSearchFactory> factoryProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<LanguageNewAppSetting> languageAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<Brand> brandProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider) {
    this.factoryProvider = factoryProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
    this.languageAppSettingProvider = languageAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.brandProvider = brandProvider;
    this.schedulersProvider = schedulersProvider;
    this.visualSearchUtilsProvider = visualSearchUtilsProvider;
  }

  @Override
  public VisualSearchRepository get() {
    // All seven providers are read on every call, in constructor order, so each new repository
    // receives whatever instances they return at that time.
    return newInstance(factoryProvider.get(), catalogAppSettingProvider.get(), languageAppSettingProvider.get(), appSessionStoreProvider.get(), brandProvider.get(), schedulersProvider.get(), visualSearchUtilsProvider.get());
  }

  public static VisualSearchRepository_Factory create(Provider<GetVisualSearchFactory> factoryProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<LanguageNewAppSetting> languageAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider, Provider<Brand> brandProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<VisualSearchUtils> visualSearchUtilsProvider) {
    return new VisualSearchRepository_Factory(factoryProvider, catalogAppSettingProvider, languageAppSettingProvider, appSessionStoreProvider, brandProvider, schedulersProvider, visualSearchUtilsProvider);
  }

  // This is the direct construction path and does no null checks. Arguments must follow the order
  // of the repository constructor.
  public static VisualSearchRepository newInstance(GetVisualSearchFactory factory,
      CatalogAppSetting catalogAppSetting, LanguageNewAppSetting languageAppSetting,
      AppSessionStore appSessionStore, Brand brand, Schedulers schedulers,
      VisualSearchUtils visualSearchUtils) {
    return new VisualSearchRepository(factory, catalogAppSetting, languageAppSetting, appSessionStore, brand, schedulers, visualSearchUtils);
  }
}

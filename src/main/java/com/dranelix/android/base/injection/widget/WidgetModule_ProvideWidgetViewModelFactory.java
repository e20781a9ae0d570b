/*
 * Supplies WidgetViewModel instances to the dependency graph. Seven providers are held, and each
 * get() call resolves all of them and hands the values to
 * WidgetModule.INSTANCE.provideWidgetViewModel, whose result must be non-null. The constructor and
 * create() only store the providers, so no dependency is resolved until get() runs. The static
 * provideWidgetViewModel does the same build from plain values, for callers that already hold the
 * dependencies.
 */
package com.dranelix.android.base.injection.widget;

import android.content.Context;

import com.dranelix.android.base.ui.widget.usecase.GetWidgetProductsUseCase;
import com.dranelix.android.base.ui.widget.viewmodel.WidgetViewModel;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.core.Schedulers;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.persistence.settings.CatalogAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * The Singleton scope and the ApplicationContext and Named qualifiers are recorded only as
 * metadata. This class keeps no instance itself, so each get() call asks the module for a new view
 * model.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata(
    value = {"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"}
)
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvideWidgetViewModelFactory implements Factory<WidgetViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Interceptor> userAgentInterceptorProvider;

  private final Provider<GetWidgetProductsUseCase> getWidgetProductsUseCaseProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  // Only stores the providers. Calling none of them here keeps construction cheap and defers
  // resolving every dependency to each get().
  public WidgetModule_ProvideWidgetViewModelFactory(
      Provider<Context> applicationContextProvider,
      Provider<Interceptor> userAgentInterceptorProvider,
      Provider<GetWidgetProductsUseCase> getWidgetProductsUseCaseProvider,
      Provider<Schedulers> schedulersProvider, Provider<LanguageManager> languageManagerProvider,
      Provider<Brand> brandProvider, Provider<CatalogAppSetting> catalogAppSettingProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.getWidgetProductsUseCaseProvider = getWidgetProductsUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.brandProvider = brandProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
  }

  @Override
  public WidgetViewModel get() {
    // Each provider is called once per get(), in the order of provideWidgetViewModel's parameters.
    // If any provider throws, the later ones are not called and no view model is built.
    return provideWidgetViewModel(applicationContextProvider.get(), userAgentInterceptorProvider.get(), getWidgetProductsUseCaseProvider.get(), schedulersProvider.get(), languageManagerProvider.get(), brandProvider.get(), catalogAppSettingProvider.get());
  }

  // Static counterpart of the constructor, taking the same seven providers in the same order.
  public static WidgetModule_ProvideWidgetViewModelFactory create(
      Provider<Context> applicationContextProvider,
      Provider<Interceptor> userAgentInterceptorProvider,
      Provider<GetWidgetProductsUseCase> getWidgetProductsUseCaseProvider,
      Provider<Schedulers> schedulersProvider, Provider<LanguageManager> languageManagerProvider,
      Provider<Brand> brandProvider, Provider<CatalogAppSetting> catalogAppSettingProvider) {
    return new WidgetModule_ProvideWidgetViewModelFactory(applicationContextProvider, userAgentInterceptorProvider, getWidgetProductsUseCaseProvider, schedulersProvider, languageManagerProvider, brandProvider, catalogAppSettingProvider);
  }

  public static WidgetViewModel provideWidgetViewModel(Context applicationContext,
      Interceptor userAgentInterceptor, GetWidgetProductsUseCase getWidgetProductsUseCase,
      Schedulers schedulers, LanguageManager languageManager, Brand brand,
      CatalogAppSetting catalogAppSetting) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() and of this method never receive null.
    return Preconditions.checkNotNullFromProvides(WidgetModule.INSTANCE.provideWidgetViewModel(applicationContext, userAgentInterceptor, getWidgetProductsUseCase, schedulers, languageManager, brand, catalogAppSetting));
  }
}

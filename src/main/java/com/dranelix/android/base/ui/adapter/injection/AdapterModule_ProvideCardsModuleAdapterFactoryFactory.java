/*
 * Dagger Factory for CategoriesSaleOldAdapter.Factory, the binding AdapterModule declares as
 * provideCardsModuleAdapterFactory. It stores the module and two providers. Each get() resolves
 * the image URL factory and the top-level-summaries flow factory, then goes through the static
 * helper so the module's result is null-checked before it is returned.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.categories.legacy.CategoriesSaleOldAdapter;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesTopLevelSummariesOldFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideCardsModuleAdapterFactoryFactory implements Factory<CategoriesSaleOldAdapter.Factory> {
  private final AdapterModule module;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<CategoriesTopLevelSummariesOldFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider;

  public AdapterModule_ProvideCardsModuleAdapterFactoryFactory(AdapterModule module,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<CategoriesTopLevelSummariesOldFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider) {
    this.module = module;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.categoriesTopLevelSummariesFlowFactoryProvider = categoriesTopLevelSummariesFlowFactoryProvider;
  }

  @Override
  public CategoriesSaleOldAdapter.Factory get() {
    // Both providers are asked again on every call, so the returned factory holds whatever
    // instances the graph hands out at that moment.
    return provideCardsModuleAdapterFactory(module, imageUrlFactoryProvider.get(), categoriesTopLevelSummariesFlowFactoryProvider.get());
  }

  public static AdapterModule_ProvideCardsModuleAdapterFactoryFactory create(AdapterModule module,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<CategoriesTopLevelSummariesOldFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider) {
    return new AdapterModule_ProvideCardsModuleAdapterFactoryFactory(module, imageUrlFactoryProvider, categoriesTopLevelSummariesFlowFactoryProvider);
  }

  public static CategoriesSaleOldAdapter.Factory provideCardsModuleAdapterFactory(
      AdapterModule instance, ImageUrlFactory imageUrlFactory,
      CategoriesTopLevelSummariesOldFlow.Factory categoriesTopLevelSummariesFlowFactory) {
    // A null from the module method becomes a NullPointerException with the quoted message here,
    // instead of a null reaching the caller.
    return Preconditions.checkNotNull(instance.provideCardsModuleAdapterFactory(imageUrlFactory, categoriesTopLevelSummariesFlowFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

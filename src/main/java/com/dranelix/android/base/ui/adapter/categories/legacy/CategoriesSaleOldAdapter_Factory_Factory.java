/*
 * Dagger factory for CategoriesSaleOldAdapter.Factory. It stores two providers; each get() reads
 * both and passes them to newInstance, which builds a new Factory on every call. The static create
 * and newInstance methods let callers use either providers or resolved values.
 */
package com.dranelix.android.base.ui.adapter.categories.legacy;

import com.dranelix.android.base.ui.flow.category.legacy.CategoriesTopLevelSummariesOldFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesSaleOldAdapter_Factory_Factory implements Factory<CategoriesSaleOldAdapter.Factory> {
  // Read on every get(), not at construction.
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<CategoriesTopLevelSummariesOldFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider;

  public CategoriesSaleOldAdapter_Factory_Factory(Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<CategoriesTopLevelSummariesOldFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider) {
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.categoriesTopLevelSummariesFlowFactoryProvider = categoriesTopLevelSummariesFlowFactoryProvider;
  }

  // Resolves both providers at call time and builds a new Factory with them.
  @Override
  public CategoriesSaleOldAdapter.Factory get() {
    return newInstance(imageUrlFactoryProvider.get(), categoriesTopLevelSummariesFlowFactoryProvider.get());
  }

  // Wraps the providers without resolving either one.
  public static CategoriesSaleOldAdapter_Factory_Factory create(
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<CategoriesTopLevelSummariesOldFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider) {
    return new CategoriesSaleOldAdapter_Factory_Factory(imageUrlFactoryProvider, categoriesTopLevelSummariesFlowFactoryProvider);
  }

  // Builds the Factory directly from resolved values, bypassing the providers.
  public static CategoriesSaleOldAdapter.Factory newInstance(ImageUrlFactory imageUrlFactory,
      CategoriesTopLevelSummariesOldFlow.Factory categoriesTopLevelSummariesFlowFactory) {
    return new CategoriesSaleOldAdapter.Factory(imageUrlFactory, categoriesTopLevelSummariesFlowFactory);
  }
}

/*
 * Supplies CategoriesAdapter.Factory to Dagger, building a new one on each get() from the current
 * values of an ImageUrlFactory provider and a CategoriesTopLevelSummariesFlow.Factory provider. No
 * instance is cached here. create only wraps the constructor.
 */
package com.dranelix.android.apps.ui.adapter.categories;

import com.dranelix.android.apps.ui.flow.category.CategoriesTopLevelSummariesFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesAdapter_Factory_Factory implements Factory<CategoriesAdapter.Factory> {
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<CategoriesTopLevelSummariesFlow.Factory>
      categoriesTopLevelSummariesFlowFactoryProvider;

  public CategoriesAdapter_Factory_Factory(
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<CategoriesTopLevelSummariesFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider) {  
    // Checked only when Java assertions are enabled. Without them a null provider fails on the
    // first get().
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert categoriesTopLevelSummariesFlowFactoryProvider != null;
    this.categoriesTopLevelSummariesFlowFactoryProvider = categoriesTopLevelSummariesFlowFactoryProvider;
  }

  @Override
  public CategoriesAdapter.Factory get() {
    // Each call makes a separate Factory, and both providers are asked again.
    return new CategoriesAdapter.Factory(
        imageUrlFactoryProvider.get(), categoriesTopLevelSummariesFlowFactoryProvider.get());
  }

  public static Factory<CategoriesAdapter.Factory> create(
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<CategoriesTopLevelSummariesFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider) {  
    return new CategoriesAdapter_Factory_Factory(imageUrlFactoryProvider, categoriesTopLevelSummariesFlowFactoryProvider);
  }
}

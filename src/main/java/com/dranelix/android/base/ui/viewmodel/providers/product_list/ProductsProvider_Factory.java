/*
 * Builds ProductsProvider from three dependencies: a product summaries factory, a
 * category-key-for-type factory and a TrackerFacade. The factory keeps a Provider for each one and
 * resolves all three on every get(), then passes them in that order to newInstance(), which calls
 * the constructor. create() only wraps the providers and resolves nothing.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import javax.inject.Provider;

import com.dranelix.analytics.TrackerFacade;
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory;
import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated from: com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsProvider
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsProvider_Factory implements Factory<ProductsProvider> {
  private final Provider<GetProductSummariesFactory> productSummariesFactoryProvider;

  private final Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider;

  /**
   * Typed TrackerFacade; its value goes to ProductsProvider as the third constructor argument.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  public ProductsProvider_Factory(Provider<GetProductSummariesFactory> productSummariesFactoryProvider,
      Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.productSummariesFactoryProvider = productSummariesFactoryProvider;
    this.categoryKeyForTypeFactoryProvider = categoryKeyForTypeFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public ProductsProvider get() {
    // Each call resolves all three providers again, so two get() calls give two ProductsProvider
    // objects. They share dependencies only if those providers return shared instances.
    return newInstance(productSummariesFactoryProvider.get(), categoryKeyForTypeFactoryProvider.get(), appTrackerProvider.get());
  }

  public static ProductsProvider_Factory create(
      Provider<GetProductSummariesFactory> productSummariesFactoryProvider,
      Provider<GetCategoryKeyForTypeFactory> categoryKeyForTypeFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new ProductsProvider_Factory(productSummariesFactoryProvider, categoryKeyForTypeFactoryProvider, appTrackerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies, bypassing the providers.
   */
  public static ProductsProvider newInstance(
      GetProductSummariesFactory productSummariesFactory,
      GetCategoryKeyForTypeFactory categoryKeyForTypeFactory, TrackerFacade appTracker) {
    return new ProductsProvider(productSummariesFactory, categoryKeyForTypeFactory, appTracker);
  }
}

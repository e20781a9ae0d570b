/*
 * Dagger factory for ProductDetailsRecommendationsViewModel. It stores providers for a
 * TrackerFacade, a LocaleManager, a ProductListTracker and a ProductDetailsTracker. Each get()
 * reads all four and passes them, in that order, to newInstance, which calls the view model's
 * constructor. No scope is declared, so each request yields a new view model with freshly read
 * dependencies.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.viewmodel.products.ProductListTracker;
import com.dranelix.domain.LocaleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsRecommendationsViewModel_Factory implements Factory<ProductDetailsRecommendationsViewModel> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ProductListTracker> productListTrackerProvider;

  private final Provider<ProductDetailsTracker> productDetailsTrackerProvider;

  public ProductDetailsRecommendationsViewModel_Factory(Provider<TrackerFacade> appTrackerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ProductListTracker> productListTrackerProvider,
      Provider<ProductDetailsTracker> productDetailsTrackerProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.productListTrackerProvider = productListTrackerProvider;
    this.productDetailsTrackerProvider = productDetailsTrackerProvider;
  }

  @Override
  public ProductDetailsRecommendationsViewModel get() {
    // All four providers are read on every call, in the order of the constructor's parameter list.
    // Because the four types differ, swapping two arguments would fail to compile rather than wire
    // the wrong tracker.
    return newInstance(appTrackerProvider.get(), localeManagerProvider.get(), productListTrackerProvider.get(), productDetailsTrackerProvider.get());
  }

  public static ProductDetailsRecommendationsViewModel_Factory create(
      Provider<TrackerFacade> appTrackerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<ProductListTracker> productListTrackerProvider,
      Provider<ProductDetailsTracker> productDetailsTrackerProvider) {
    return new ProductDetailsRecommendationsViewModel_Factory(appTrackerProvider, localeManagerProvider, productListTrackerProvider, productDetailsTrackerProvider);
  }

  /**
   * Builds the view model straight from ready instances, for callers that do not go through the
   * providers.
   */
  public static ProductDetailsRecommendationsViewModel newInstance(TrackerFacade appTracker,
      LocaleManager localeManager, ProductListTracker productListTracker,
      ProductDetailsTracker productDetailsTracker) {
    return new ProductDetailsRecommendationsViewModel(appTracker, localeManager, productListTracker, productDetailsTracker);
  }
}

/*
 * Dagger factory that wraps a TrackerFacade provider. On each get() it creates a new
 * ProductDetailsTracker around a freshly read facade, since no scope is declared.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel;

import com.dranelix.analytics.TrackerFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsTracker_Factory implements Factory<ProductDetailsTracker> {
  private final Provider<TrackerFacade> trackerFacadeProvider;

  public ProductDetailsTracker_Factory(Provider<TrackerFacade> trackerFacadeProvider) {
    this.trackerFacadeProvider = trackerFacadeProvider;
  }

  @Override
  public ProductDetailsTracker get() {
    // The facade is fetched on every call, so the provider's binding decides whether separate
    // trackers share one facade.
    return newInstance(trackerFacadeProvider.get());
  }

  public static ProductDetailsTracker_Factory create(
      Provider<TrackerFacade> trackerFacadeProvider) {
    return new ProductDetailsTracker_Factory(trackerFacadeProvider);
  }

  /**
   * Builds a tracker from an existing facade without any provider.
   */
  public static ProductDetailsTracker newInstance(TrackerFacade trackerFacade) {
    return new ProductDetailsTracker(trackerFacade);
  }
}

/*
 * Produces GetRecommendations for Dagger from a ResourceProviderActions and Schedulers. It stores
 * one Provider for each, and get() resolves both and builds the object through newInstance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

import com.dranelix.android.base.ui.view.core.ResourceProviderActions;
import com.dranelix.core.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecommendations_Factory implements Factory<GetRecommendations> {
  private final Provider<ResourceProviderActions> resourceProvider;

  private final Provider<Schedulers> schedulersProvider;

  public GetRecommendations_Factory(Provider<ResourceProviderActions> resourceProvider,
      Provider<Schedulers> schedulersProvider) {
    this.resourceProvider = resourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetRecommendations get() {
    // The resource provider is resolved before the schedulers. A fresh GetRecommendations is made
    // per call, with no caching inside this factory.
    return newInstance(resourceProvider.get(), schedulersProvider.get());
  }

  public static GetRecommendations_Factory create(
      Provider<ResourceProviderActions> resourceProvider, Provider<Schedulers> schedulersProvider) {
    return new GetRecommendations_Factory(resourceProvider, schedulersProvider);
  }

  public static GetRecommendations newInstance(ResourceProviderActions resourceProvider,
      Schedulers schedulers) {
    return new GetRecommendations(resourceProvider, schedulers);
  }
}

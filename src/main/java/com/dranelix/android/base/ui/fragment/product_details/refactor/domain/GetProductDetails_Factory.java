/*
 * Builds GetProductDetails objects whose only dependency, a ResourceProviderActions, is fetched
 * from the stored provider inside get() and passed through newInstance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain;

import com.dranelix.android.base.ui.view.core.ResourceProviderActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductDetails_Factory implements Factory<GetProductDetails> {
  private final Provider<ResourceProviderActions> resourceProvider;

  public GetProductDetails_Factory(Provider<ResourceProviderActions> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static GetProductDetails_Factory create(
      Provider<ResourceProviderActions> resourceProvider) {
    return new GetProductDetails_Factory(resourceProvider);
  }

  public static GetProductDetails newInstance(ResourceProviderActions resourceProvider) {
    return new GetProductDetails(resourceProvider);
  }

  @Override
  public GetProductDetails get() {
    // The provider is consulted on each call, so every GetProductDetails gets whatever instance it
    // returns then.
    return newInstance(resourceProvider.get());
  }
}

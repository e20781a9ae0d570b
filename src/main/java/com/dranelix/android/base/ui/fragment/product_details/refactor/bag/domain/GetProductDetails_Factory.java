/*
 * Creates GetProductDetails for Dagger from a single ResourceProviderActions dependency. get()
 * resolves the stored Provider and constructs the object through newInstance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

import com.dranelix.android.base.ui.view.core.ResourceProviderActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductDetails_Factory implements Factory<GetProductDetails> {
  private final Provider<ResourceProviderActions> resourceProvider;

  public GetProductDetails_Factory(Provider<ResourceProviderActions> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GetProductDetails get() {
    // The Provider is asked on every call, and a new GetProductDetails is built each time.
    return newInstance(resourceProvider.get());
  }

  public static GetProductDetails_Factory create(
      Provider<ResourceProviderActions> resourceProvider) {
    return new GetProductDetails_Factory(resourceProvider);
  }

  public static GetProductDetails newInstance(ResourceProviderActions resourceProvider) {
    return new GetProductDetails(resourceProvider);
  }
}

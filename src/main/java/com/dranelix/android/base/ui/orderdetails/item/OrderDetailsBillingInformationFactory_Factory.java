/*
 * Makes OrderDetailsBillingInformationFactory objects for Dagger by resolving an
 * OrderDetailsBillingInformationModelMapper provider and passing the mapper to the factory
 * constructor. create wraps a provider; newInstance builds directly from a mapper the caller
 * already has.
 */
package com.dranelix.android.base.ui.orderdetails.item;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsBillingInformationFactory_Factory implements Factory<OrderDetailsBillingInformationFactory> {
  // Resolved again on each get; whether the same mapper object comes back is up to the provider,
  // not this class.
  private final Provider<OrderDetailsBillingInformationModelMapper> mapperProvider;

  public OrderDetailsBillingInformationFactory_Factory(
      Provider<OrderDetailsBillingInformationModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderDetailsBillingInformationFactory get() {
    // Each call builds a fresh OrderDetailsBillingInformationFactory, so two calls yield two
    // objects.
    return newInstance(mapperProvider.get());
  }

  public static OrderDetailsBillingInformationFactory_Factory create(
      Provider<OrderDetailsBillingInformationModelMapper> mapperProvider) {
    return new OrderDetailsBillingInformationFactory_Factory(mapperProvider);
  }

  public static OrderDetailsBillingInformationFactory newInstance(
      OrderDetailsBillingInformationModelMapper mapper) {
    return new OrderDetailsBillingInformationFactory(mapper);
  }
}

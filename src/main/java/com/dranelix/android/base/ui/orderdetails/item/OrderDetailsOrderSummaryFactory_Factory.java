/*
 * Makes OrderDetailsOrderSummaryFactory objects for Dagger from an
 * OrderDetailsOrderSummaryModelMapper provider; get resolves the mapper, newInstance calls the
 * constructor, and create wraps a provider in a new factory.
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
public final class OrderDetailsOrderSummaryFactory_Factory implements Factory<OrderDetailsOrderSummaryFactory> {
  // Held unchanged for the factory's life and queried anew on each get.
  private final Provider<OrderDetailsOrderSummaryModelMapper> mapperProvider;

  public OrderDetailsOrderSummaryFactory_Factory(
      Provider<OrderDetailsOrderSummaryModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderDetailsOrderSummaryFactory get() {
    // Builds a fresh summary factory on each call; a null provider fails here with
    // NullPointerException.
    return newInstance(mapperProvider.get());
  }

  public static OrderDetailsOrderSummaryFactory_Factory create(
      Provider<OrderDetailsOrderSummaryModelMapper> mapperProvider) {
    return new OrderDetailsOrderSummaryFactory_Factory(mapperProvider);
  }

  public static OrderDetailsOrderSummaryFactory newInstance(
      OrderDetailsOrderSummaryModelMapper mapper) {
    return new OrderDetailsOrderSummaryFactory(mapper);
  }
}

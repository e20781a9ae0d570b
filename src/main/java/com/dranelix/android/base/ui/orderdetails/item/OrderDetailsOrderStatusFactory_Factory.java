/*
 * Makes OrderDetailsOrderStatusFactory objects for Dagger by resolving an
 * OrderDetailsOrderStatusModelMapper provider and handing the mapper to the constructor; create
 * wraps a provider and newInstance builds from an existing mapper.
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
public final class OrderDetailsOrderStatusFactory_Factory implements Factory<OrderDetailsOrderStatusFactory> {
  // Asked again on every get, so a provider that builds new mappers gives each status factory its
  // own mapper.
  private final Provider<OrderDetailsOrderStatusModelMapper> mapperProvider;

  public OrderDetailsOrderStatusFactory_Factory(
      Provider<OrderDetailsOrderStatusModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderDetailsOrderStatusFactory get() {
    // Each call constructs a new status factory; nothing is reused here.
    return newInstance(mapperProvider.get());
  }

  public static OrderDetailsOrderStatusFactory_Factory create(
      Provider<OrderDetailsOrderStatusModelMapper> mapperProvider) {
    return new OrderDetailsOrderStatusFactory_Factory(mapperProvider);
  }

  public static OrderDetailsOrderStatusFactory newInstance(
      OrderDetailsOrderStatusModelMapper mapper) {
    return new OrderDetailsOrderStatusFactory(mapper);
  }
}

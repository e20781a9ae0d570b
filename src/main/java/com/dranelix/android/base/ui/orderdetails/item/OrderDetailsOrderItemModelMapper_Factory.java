/*
 * Builds OrderDetailsOrderItemModelMapper objects for Dagger by resolving a
 * ConsideredProductHelper provider and passing the helper to the mapper constructor. create wraps
 * a provider; newInstance builds from a helper already in hand, so tests or callers outside Dagger
 * can skip providers.
 */
package com.dranelix.android.base.ui.orderdetails.item;

import com.dranelix.domain.product.ConsideredProductHelper;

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
public final class OrderDetailsOrderItemModelMapper_Factory implements Factory<OrderDetailsOrderItemModelMapper> {
  // Assigned once and queried on each get; no null check happens at construction.
  private final Provider<ConsideredProductHelper> consideredProductHelperProvider;

  public OrderDetailsOrderItemModelMapper_Factory(
      Provider<ConsideredProductHelper> consideredProductHelperProvider) {
    this.consideredProductHelperProvider = consideredProductHelperProvider;
  }

  @Override
  public OrderDetailsOrderItemModelMapper get() {
    // A null provider throws NullPointerException here, not in the constructor; each successful
    // call returns a new mapper.
    return newInstance(consideredProductHelperProvider.get());
  }

  public static OrderDetailsOrderItemModelMapper_Factory create(
      Provider<ConsideredProductHelper> consideredProductHelperProvider) {
    return new OrderDetailsOrderItemModelMapper_Factory(consideredProductHelperProvider);
  }

  public static OrderDetailsOrderItemModelMapper newInstance(
      ConsideredProductHelper consideredProductHelper) {
    return new OrderDetailsOrderItemModelMapper(consideredProductHelper);
  }
}

/*
 * Dagger factory that builds a ReservationsItemsFactory from a ReservationsItemModelMapper. It
 * stores only the mapper provider, and each get() reads it and creates a new items factory.
 */
package com.dranelix.android.base.ui.reservations.item;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationsItemsFactory_Factory implements Factory<ReservationsItemsFactory> {
  private final Provider<ReservationsItemModelMapper> mapperProvider;

  public ReservationsItemsFactory_Factory(Provider<ReservationsItemModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReservationsItemsFactory get() {
    // The mapper is resolved at call time, so each items factory gets whatever the provider
    // supplies on that call.
    return newInstance(mapperProvider.get());
  }

  public static ReservationsItemsFactory_Factory create(
      Provider<ReservationsItemModelMapper> mapperProvider) {
    return new ReservationsItemsFactory_Factory(mapperProvider);
  }

  public static ReservationsItemsFactory newInstance(ReservationsItemModelMapper mapper) {
    return new ReservationsItemsFactory(mapper);
  }
}

/*
 * Dagger factory that builds a ReservationsButtonFactory from a ReservationsButtonModelMapper. It
 * stores only the mapper provider, and each get() reads that provider and creates a new button
 * factory.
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
public final class ReservationsButtonFactory_Factory implements Factory<ReservationsButtonFactory> {
  private final Provider<ReservationsButtonModelMapper> mapperProvider;

  public ReservationsButtonFactory_Factory(Provider<ReservationsButtonModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReservationsButtonFactory get() {
    // The mapper is fetched at call time, so building this factory never touches the mapper
    // binding.
    return newInstance(mapperProvider.get());
  }

  public static ReservationsButtonFactory_Factory create(
      Provider<ReservationsButtonModelMapper> mapperProvider) {
    return new ReservationsButtonFactory_Factory(mapperProvider);
  }

  /**
   * Creates the button factory directly from a mapper that is already available, skipping the
   * provider.
   */
  public static ReservationsButtonFactory newInstance(ReservationsButtonModelMapper mapper) {
    return new ReservationsButtonFactory(mapper);
  }
}

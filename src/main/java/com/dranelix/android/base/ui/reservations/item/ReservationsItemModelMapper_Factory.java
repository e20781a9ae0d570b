/*
 * Dagger factory that builds a ReservationsItemModelMapper from a PricingInformationMapper and a
 * ConsideredProductHelper. Both providers are stored when this factory is constructed and read
 * together in get(), which returns a new mapper each time. ReservationsItemsFactory_Factory takes
 * this mapper as its only dependency.
 */
package com.dranelix.android.base.ui.reservations.item;

import com.dranelix.android.base.ui.base.item.PricingInformationMapper;
import com.dranelix.domain.product.ConsideredProductHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationsItemModelMapper_Factory implements Factory<ReservationsItemModelMapper> {
  /**
   * Pricing mapper provider; it fills the first constructor slot, ahead of the product helper.
   */
  private final Provider<PricingInformationMapper> priceInformationMapperProvider;

  /**
   * Product helper provider; it fills the second constructor slot.
   */
  private final Provider<ConsideredProductHelper> consideredProductHelperProvider;

  public ReservationsItemModelMapper_Factory(
      Provider<PricingInformationMapper> priceInformationMapperProvider,
      Provider<ConsideredProductHelper> consideredProductHelperProvider) {
    this.priceInformationMapperProvider = priceInformationMapperProvider;
    this.consideredProductHelperProvider = consideredProductHelperProvider;
  }

  @Override
  public ReservationsItemModelMapper get() {
    // Reads the pricing provider before the helper provider, then hands both to newInstance.
    return newInstance(priceInformationMapperProvider.get(), consideredProductHelperProvider.get());
  }

  public static ReservationsItemModelMapper_Factory create(
      Provider<PricingInformationMapper> priceInformationMapperProvider,
      Provider<ConsideredProductHelper> consideredProductHelperProvider) {
    return new ReservationsItemModelMapper_Factory(priceInformationMapperProvider, consideredProductHelperProvider);
  }

  public static ReservationsItemModelMapper newInstance(
      PricingInformationMapper priceInformationMapper,
      ConsideredProductHelper consideredProductHelper) {
    // Builds the mapper directly from collaborators that are already resolved, for use without
    // providers.
    return new ReservationsItemModelMapper(priceInformationMapper, consideredProductHelper);
  }
}

/*
 * Dagger factory that builds a ReservationsFactory from three sub-factories: information, button
 * and items. It holds one provider for each, and get() resolves all three on every call before it
 * creates a new ReservationsFactory. The button and items sub-factories have their own factories
 * here, so one get() can trigger them in turn if the providers come from those factories.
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
public final class ReservationsFactory_Factory implements Factory<ReservationsFactory> {
  /**
   * The three providers keep the order information, button, items, which matches the constructor,
   * create and newInstance.
   */
  private final Provider<ReservationsInformationFactory> informationFactoryProvider;

  private final Provider<ReservationsButtonFactory> buttonFactoryProvider;

  private final Provider<ReservationsItemsFactory> itemsFactoryProvider;

  public ReservationsFactory_Factory(
      Provider<ReservationsInformationFactory> informationFactoryProvider,
      Provider<ReservationsButtonFactory> buttonFactoryProvider,
      Provider<ReservationsItemsFactory> itemsFactoryProvider) {
    this.informationFactoryProvider = informationFactoryProvider;
    this.buttonFactoryProvider = buttonFactoryProvider;
    this.itemsFactoryProvider = itemsFactoryProvider;
  }

  @Override
  public ReservationsFactory get() {
    // Resolves the information provider first, then button, then items, in argument order. A
    // provider that fails stops the build before the later ones are asked.
    return newInstance(informationFactoryProvider.get(), buttonFactoryProvider.get(), itemsFactoryProvider.get());
  }

  public static ReservationsFactory_Factory create(
      Provider<ReservationsInformationFactory> informationFactoryProvider,
      Provider<ReservationsButtonFactory> buttonFactoryProvider,
      Provider<ReservationsItemsFactory> itemsFactoryProvider) {
    return new ReservationsFactory_Factory(informationFactoryProvider, buttonFactoryProvider, itemsFactoryProvider);
  }

  public static ReservationsFactory newInstance(
      ReservationsInformationFactory informationFactory, ReservationsButtonFactory buttonFactory,
      ReservationsItemsFactory itemsFactory) {
    // The three sub-factories have distinct types, so passing them in the wrong order is a compile
    // error rather than a miswiring.
    return new ReservationsFactory(informationFactory, buttonFactory, itemsFactory);
  }
}

/*
 * Builds ReservationsViewModel objects for Dagger from six stored providers, one for each
 * constructor argument. get() asks every provider for a value at call time and hands the six
 * values to newInstance, which calls the constructor. create() only wraps a set of providers in a
 * new factory. newInstance() can also be called directly with ready-made dependencies, so no
 * providers are involved.
 */
package com.dranelix.android.base.ui.reservations.viewmodel;

import com.dranelix.android.base.ui.reservations.item.ReservationsFactory;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.account.usecase.GetReservationsUseCase;
import com.dranelix.domain.bag.usecase.GetBagUseCase;
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase;
import com.dranelix.domain.productdetails.usecase.AddItemsToBagUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReservationsViewModel_Factory implements Factory<ReservationsViewModel> {
  // The providers are stored without being resolved; nothing is fetched from them until get()
  // runs, so building the factory does not build any dependency.
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<GetReservationsUseCase> getReservationsUseCaseProvider;

  private final Provider<GetBagUseCase> getBagUseCaseProvider;

  private final Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider;

  private final Provider<AddItemsToBagUseCase> addItemsToBagUseCaseProvider;

  private final Provider<ReservationsFactory> reservationsFactoryProvider;

  public ReservationsViewModel_Factory(Provider<LocaleManager> localeManagerProvider,
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<GetBagUseCase> getBagUseCaseProvider,
      Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemsToBagUseCase> addItemsToBagUseCaseProvider,
      Provider<ReservationsFactory> reservationsFactoryProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.getReservationsUseCaseProvider = getReservationsUseCaseProvider;
    this.getBagUseCaseProvider = getBagUseCaseProvider;
    this.addItemToBagUseCaseProvider = addItemToBagUseCaseProvider;
    this.addItemsToBagUseCaseProvider = addItemsToBagUseCaseProvider;
    this.reservationsFactoryProvider = reservationsFactoryProvider;
  }

  @Override
  public ReservationsViewModel get() {
    // Each call resolves all six providers again and constructs a new view model. Whether two view
    // models share, say, the same GetBagUseCase depends only on how that provider behaves, not on
    // this class. The argument order follows the constructor: locale manager, reservations use
    // case, bag use case, single-item add, multi-item add, then the reservations item factory.
    return newInstance(localeManagerProvider.get(), getReservationsUseCaseProvider.get(), getBagUseCaseProvider.get(), addItemToBagUseCaseProvider.get(), addItemsToBagUseCaseProvider.get(), reservationsFactoryProvider.get());
  }

  public static ReservationsViewModel_Factory create(
      Provider<LocaleManager> localeManagerProvider,
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<GetBagUseCase> getBagUseCaseProvider,
      Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemsToBagUseCase> addItemsToBagUseCaseProvider,
      Provider<ReservationsFactory> reservationsFactoryProvider) {
    // Does the same as the constructor; nothing is cached, so two calls give two separate
    // factories over the same providers.
    return new ReservationsViewModel_Factory(localeManagerProvider, getReservationsUseCaseProvider, getBagUseCaseProvider, addItemToBagUseCaseProvider, addItemsToBagUseCaseProvider, reservationsFactoryProvider);
  }

  public static ReservationsViewModel newInstance(LocaleManager localeManager,
      GetReservationsUseCase getReservationsUseCase, GetBagUseCase getBagUseCase,
      AddItemToBagUseCase addItemToBagUseCase, AddItemsToBagUseCase addItemsToBagUseCase,
      ReservationsFactory reservationsFactory) {
    // Takes the dependencies directly, so a caller holding the objects can build a view model
    // without any Provider.
    return new ReservationsViewModel(localeManager, getReservationsUseCase, getBagUseCase, addItemToBagUseCase, addItemsToBagUseCase, reservationsFactory);
  }
}

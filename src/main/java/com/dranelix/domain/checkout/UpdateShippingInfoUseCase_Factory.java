/*
 * Dagger factory that builds UpdateShippingInfoUseCase from four providers: the checkout
 * repository, the bag helper, the session store and the tracker. create wraps the providers in a
 * factory, get pulls one value from each provider and hands them to newInstance, and newInstance
 * calls the constructor directly, so callers that already hold concrete objects can skip the
 * providers.
 */
package com.dranelix.domain.checkout;

import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.data.repositories.checkout.CheckoutRepository;
import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.bag.BagUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateShippingInfoUseCase_Factory implements Factory<UpdateShippingInfoUseCase> {
  /**
   * The provider fields are final and set once by the private constructor, and get reads them on
   * every call.
   */
  private final Provider<CheckoutRepository> repositoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<TrackerFacade> trackerProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private UpdateShippingInfoUseCase_Factory(Provider<CheckoutRepository> repositoryProvider,
      Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UpdateShippingInfoUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // repository, bag helper, session store, tracker. Each call to get queries all four again and
    // builds a new use case.
    return newInstance(repositoryProvider.get(), bagUtilsProvider.get(), appSessionStoreProvider.get(), trackerProvider.get());
  }

  public static UpdateShippingInfoUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider,
      Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> trackerProvider) {
    return new UpdateShippingInfoUseCase_Factory(repositoryProvider, bagUtilsProvider, appSessionStoreProvider, trackerProvider);
  }

  public static UpdateShippingInfoUseCase newInstance(CheckoutRepository repository,
      BagUtils bagUtils, AppSessionStore appSessionStore, TrackerFacade tracker) {
    return new UpdateShippingInfoUseCase(repository, bagUtils, appSessionStore, tracker);
  }
}

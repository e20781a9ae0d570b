/*
 * Builds GetRecommendationsRepository for Dagger from three dependencies: a GetESpotByNameFactory,
 * a GetRecommendations source and an AppSessionStore. Their Providers are captured in the
 * constructor. get() resolves all three and hands them, in that fixed order, to newInstance, which
 * calls the repository constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

import com.dranelix.persistence.session.AppSessionStore;
import com.obrario.wcs.espot.GetESpotByNameFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecommendationsRepository_Factory implements Factory<GetRecommendationsRepository> {
  private final Provider<GetESpotByNameFactory> factoryProvider;

  /**
   * GetRecommendations_Factory in this package is a Factory, and so a Provider, of this type, and
   * can serve here.
   */
  private final Provider<GetRecommendations> sourceProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  public GetRecommendationsRepository_Factory(Provider<GetESpotByNameFactory> factoryProvider,
      Provider<GetRecommendations> sourceProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    this.factoryProvider = factoryProvider;
    this.sourceProvider = sourceProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
  }

  @Override
  public GetRecommendationsRepository get() {
    // Providers are read in argument order on each call, so each get() builds a separate
    // repository from freshly resolved values.
    return newInstance(factoryProvider.get(), sourceProvider.get(), appSessionStoreProvider.get());
  }

  public static GetRecommendationsRepository_Factory create(
      Provider<GetESpotByNameFactory> factoryProvider, Provider<GetRecommendations> sourceProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    return new GetRecommendationsRepository_Factory(factoryProvider, sourceProvider, appSessionStoreProvider);
  }

  /**
   * Static entry point for callers that already hold the concrete dependencies. The argument order
   * must match the repository constructor.
   */
  public static GetRecommendationsRepository newInstance(GetESpotByNameFactory factory,
      GetRecommendations source, AppSessionStore appSessionStore) {
    return new GetRecommendationsRepository(factory, source, appSessionStore);
  }
}

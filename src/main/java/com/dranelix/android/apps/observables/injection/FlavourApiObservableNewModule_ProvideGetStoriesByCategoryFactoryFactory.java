/*
 * A Dagger-generated factory for the stories-by-category request factory. It mirrors the articles
 * factory: two providers are stored at creation and resolved on each get(), and their values are
 * passed to the module's provide method. Singleton caching is left to the component that holds
 * this factory, so calling get() here directly creates a fresh object each time.
 */
package com.dranelix.android.apps.observables.injection;

import com.dranelix.common.models.Brand;
import com.obrario.porterdigital.InternalPorterDigitalClient;
import com.obrario.porterdigital.getstories.GetStoriesByCategoryRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlavourApiObservableNewModule_ProvideGetStoriesByCategoryFactoryFactory implements Factory<GetStoriesByCategoryRequestFactory> {
  private final Provider<InternalPorterDigitalClient> internalStoriesClientProvider;

  private final Provider<Brand> brandProvider;

  private FlavourApiObservableNewModule_ProvideGetStoriesByCategoryFactoryFactory(
      Provider<InternalPorterDigitalClient> internalStoriesClientProvider,
      Provider<Brand> brandProvider) {
    this.internalStoriesClientProvider = internalStoriesClientProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public GetStoriesByCategoryRequestFactory get() {
    // The client and the brand are fetched fresh from their providers on each call, in that order.
    return provideGetStoriesByCategoryFactory(internalStoriesClientProvider.get(), brandProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvideGetStoriesByCategoryFactoryFactory create(
      Provider<InternalPorterDigitalClient> internalStoriesClientProvider,
      Provider<Brand> brandProvider) {
    // Creation is cheap and resolves nothing, so the dependency graph is only touched when get()
    // runs.
    return new FlavourApiObservableNewModule_ProvideGetStoriesByCategoryFactoryFactory(internalStoriesClientProvider, brandProvider);
  }

  public static GetStoriesByCategoryRequestFactory provideGetStoriesByCategoryFactory(
      InternalPorterDigitalClient internalStoriesClient, Brand brand) {
    // A null from the module is turned into a NullPointerException here instead of being handed to
    // consumers.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.provideGetStoriesByCategoryFactory(internalStoriesClient, brand));
  }
}

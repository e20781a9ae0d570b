/*
 * Supplies the stories-by-category request factory binding by delegating to the module's shared
 * instance with a client and a brand. get() asks the client provider, then the brand provider, and
 * forwards both values unchanged. Because only providers are stored, every get() runs the module
 * method anew and returns whatever new object it builds.
 */
package com.dranelix.android.base.observables.injection;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.porterdigital.InternalPorterDigitalClient;
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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

  public FlavourApiObservableNewModule_ProvideGetStoriesByCategoryFactoryFactory(
      Provider<InternalPorterDigitalClient> internalStoriesClientProvider,
      Provider<Brand> brandProvider) {
    this.internalStoriesClientProvider = internalStoriesClientProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public GetStoriesByCategoryRequestFactory get() {
    // Both providers are queried on every call, so a change in what either provider returns is
    // picked up by the next get().
    return provideGetStoriesByCategoryFactory(internalStoriesClientProvider.get(), brandProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvideGetStoriesByCategoryFactoryFactory create(
      Provider<InternalPorterDigitalClient> internalStoriesClientProvider,
      Provider<Brand> brandProvider) {
    return new FlavourApiObservableNewModule_ProvideGetStoriesByCategoryFactoryFactory(internalStoriesClientProvider, brandProvider);
  }

  // Accepts resolved values directly, so the module method can be reached without any provider.
  public static GetStoriesByCategoryRequestFactory provideGetStoriesByCategoryFactory(
      InternalPorterDigitalClient internalStoriesClient, Brand brand) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.provideGetStoriesByCategoryFactory(internalStoriesClient, brand));
  }
}

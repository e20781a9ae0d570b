/*
 * Supplies the articles request factory binding by delegating to the shared module instance, which
 * builds it from a client and a brand. get() resolves the client provider first and the brand
 * provider second, then forwards both values. The factory holds no result, so each get() invokes
 * the module method again.
 */
package com.dranelix.android.base.observables.injection;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.porterdigital.InternalPorterDigitalClient;
import com.dranelix.porterdigital.getarticles.GetArticlesRequestFactory;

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
public final class FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory implements Factory<GetArticlesRequestFactory> {
  private final Provider<InternalPorterDigitalClient> internalSectionsClientProvider;

  private final Provider<Brand> brandProvider;

  public FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory(
      Provider<InternalPorterDigitalClient> internalSectionsClientProvider,
      Provider<Brand> brandProvider) {
    this.internalSectionsClientProvider = internalSectionsClientProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public GetArticlesRequestFactory get() {
    return provideGetArticlesRequestFactory(internalSectionsClientProvider.get(), brandProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory create(
      Provider<InternalPorterDigitalClient> internalSectionsClientProvider,
      Provider<Brand> brandProvider) {
    return new FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory(internalSectionsClientProvider, brandProvider);
  }

  // Callable with resolved values, bypassing the providers, for code that already has the client
  // and brand.
  public static GetArticlesRequestFactory provideGetArticlesRequestFactory(
      InternalPorterDigitalClient internalSectionsClient, Brand brand) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // this binding never hands a null request factory to its consumers.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.provideGetArticlesRequestFactory(internalSectionsClient, brand));
  }
}

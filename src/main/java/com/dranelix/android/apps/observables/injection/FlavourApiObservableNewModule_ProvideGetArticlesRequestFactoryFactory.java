/*
 * A Dagger-generated factory for the articles request factory binding. get() pulls the client and
 * the Brand from their providers and passes them to the module's provide method. The singleton
 * scope recorded in @ScopeMetadata is applied by the component that wraps this factory, not by
 * this class, so every get() here builds a new request factory.
 */
package com.dranelix.android.apps.observables.injection;

import com.dranelix.common.models.Brand;
import com.obrario.porterdigital.InternalPorterDigitalClient;
import com.obrario.porterdigital.getarticles.GetArticlesRequestFactory;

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
public final class FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory implements Factory<GetArticlesRequestFactory> {
  private final Provider<InternalPorterDigitalClient> internalSectionsClientProvider;

  private final Provider<Brand> brandProvider;

  private FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory(
      Provider<InternalPorterDigitalClient> internalSectionsClientProvider,
      Provider<Brand> brandProvider) {
    this.internalSectionsClientProvider = internalSectionsClientProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public GetArticlesRequestFactory get() {
    // Both providers are resolved on each call, the client first and then the brand.
    return provideGetArticlesRequestFactory(internalSectionsClientProvider.get(), brandProvider.get());
  }

  // This only stores the providers, and nothing is resolved until get() is called.
  public static FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory create(
      Provider<InternalPorterDigitalClient> internalSectionsClientProvider,
      Provider<Brand> brandProvider) {
    return new FlavourApiObservableNewModule_ProvideGetArticlesRequestFactoryFactory(internalSectionsClientProvider, brandProvider);
  }

  public static GetArticlesRequestFactory provideGetArticlesRequestFactory(
      InternalPorterDigitalClient internalSectionsClient, Brand brand) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // which stops a null from reaching injection sites.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.provideGetArticlesRequestFactory(internalSectionsClient, brand));
  }
}

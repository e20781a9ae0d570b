/*
 * Supplies the internal client binding by passing an ApiClientFactory to the module's shared
 * instance. get() resolves the factory provider once per call and forwards it, and the module
 * result is null-checked before it is returned. The qualifier metadata records that a Named
 * qualifier takes part in this binding.
 */
package com.dranelix.android.base.observables.injection;

import com.dranelix.porterdigital.InternalPorterDigitalClient;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlavourApiObservableNewModule_ProvideInternalPorterDigitalClientFactory implements Factory<InternalPorterDigitalClient> {
  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public FlavourApiObservableNewModule_ProvideInternalPorterDigitalClientFactory(
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalPorterDigitalClient get() {
    // Each call resolves the ApiClientFactory afresh and has the module build a new client; this
    // class keeps no earlier result.
    return provideInternalPorterDigitalClient(apiClientFactoryProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvideInternalPorterDigitalClientFactory create(
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new FlavourApiObservableNewModule_ProvideInternalPorterDigitalClientFactory(apiClientFactoryProvider);
  }

  public static InternalPorterDigitalClient provideInternalPorterDigitalClient(
      ApiClientFactory apiClientFactory) {
    // Throws NullPointerException if the module returns null, so consumers receive either a client
    // or an exception.
    return Preconditions.checkNotNullFromProvides(FlavourApiObservableNewModule.INSTANCE.provideInternalPorterDigitalClient(apiClientFactory));
  }
}

/*
 * Exposes FlavourApiObservableNewModule's InternalSectionsClient binding to Dagger. get() takes an
 * ApiClientFactory from its provider and asks the stored module object to build the client. The
 * module is kept as a plain instance rather than a provider, so every call goes to the same module
 * object.
 */
package com.dranelix.android.base.observables.injection;

import com.dranelix.porterdigital.InternalSectionsClient;
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavourApiObservableNewModule_ProvideInternalSectionsClientFactory implements Factory<InternalSectionsClient> {
  private final FlavourApiObservableNewModule module;

  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public FlavourApiObservableNewModule_ProvideInternalSectionsClientFactory(
      FlavourApiObservableNewModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalSectionsClient get() {
    return provideInternalSectionsClient(module, apiClientFactoryProvider.get());
  }

  public static FlavourApiObservableNewModule_ProvideInternalSectionsClientFactory create(
      FlavourApiObservableNewModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new FlavourApiObservableNewModule_ProvideInternalSectionsClientFactory(module, apiClientFactoryProvider);
  }

  /**
   * Rejects a null result from the module by throwing NullPointerException with the given message,
   * so callers of get() never receive null.
   */
  public static InternalSectionsClient provideInternalSectionsClient(
      FlavourApiObservableNewModule instance, ApiClientFactory apiClientFactory) {
    return Preconditions.checkNotNull(instance.provideInternalSectionsClient(apiClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

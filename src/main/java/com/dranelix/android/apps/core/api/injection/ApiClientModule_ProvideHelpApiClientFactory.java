/*
 * Adapts ApiClientModule.provideHelpApiClient to Dagger's Factory interface. Each get() reads the
 * current Brand and the help ApiClientProvider from their providers, calls the module method, and
 * throws a NullPointerException with the message below if the result is null. No instance is kept
 * here, so each get() calls the module again.
 */
package com.dranelix.android.apps.core.api.injection;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.help.ApiClientProvider;
import com.dranelix.api.client.help.client.HelpApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideHelpApiClientFactory implements Factory<HelpApiClient> {
  private final ApiClientModule module;
  private final Provider<Brand> brandProvider;
  private final Provider<ApiClientProvider> clientProvider;

  public ApiClientModule_ProvideHelpApiClientFactory(
      ApiClientModule module,
      Provider<Brand> brandProvider,
      Provider<ApiClientProvider> clientProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public HelpApiClient get() {  
    return Preconditions.checkNotNull(
        module.provideHelpApiClient(brandProvider.get(), clientProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply forwards to the constructor.
   */
  public static Factory<HelpApiClient> create(
      ApiClientModule module,
      Provider<Brand> brandProvider,
      Provider<ApiClientProvider> clientProvider) {  
    return new ApiClientModule_ProvideHelpApiClientFactory(module, brandProvider, clientProvider);
  }
}

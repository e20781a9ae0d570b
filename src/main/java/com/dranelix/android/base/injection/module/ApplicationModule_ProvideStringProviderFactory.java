/*
 * Exposes the ResourceProviderActions that the module builds from a ResourceProvider. get()
 * resolves the ResourceProvider and passes it to the static provideStringProvider, which delegates
 * to the module and rejects null. The module decides whether the result is the ResourceProvider
 * itself or something wrapping it.
 */
package com.dranelix.android.base.injection.module;

import com.dranelix.android.base.ui.view.core.ResourceProvider;
import com.dranelix.android.base.ui.view.core.ResourceProviderActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStringProviderFactory implements Factory<ResourceProviderActions> {
  private final ApplicationModule module;

  /**
   * Despite its name, this field is a Provider<ResourceProvider>; calling get() on it yields the
   * ResourceProvider passed to the module.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public ApplicationModule_ProvideStringProviderFactory(ApplicationModule module,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ResourceProviderActions get() {
    // Resolved on every call, so the module may be handed a different ResourceProvider each time
    // if the provider is not scoped.
    return provideStringProvider(module, resourceProvider.get());
  }

  public static ApplicationModule_ProvideStringProviderFactory create(ApplicationModule module,
      Provider<ResourceProvider> resourceProvider) {
    return new ApplicationModule_ProvideStringProviderFactory(module, resourceProvider);
  }

  public static ResourceProviderActions provideStringProvider(ApplicationModule instance,
      ResourceProvider resourceProvider) {
    // Null from the module throws NullPointerException here rather than reaching code that calls
    // the actions.
    return Preconditions.checkNotNull(instance.provideStringProvider(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps a ProviderModule so the injector can get a GdprProvider through the Factory interface; get
 * and the static helper both call the module's provideGdprRepositoryProvider.
 */
package com.dranelix.android.base.ui.repository.injection;

import com.dranelix.android.base.ui.repository.GdprProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideGdprRepositoryProviderFactory implements Factory<GdprProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvideGdprRepositoryProviderFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public GdprProvider get() {
    return provideGdprRepositoryProvider(module);
  }

  public static ProviderModule_ProvideGdprRepositoryProviderFactory create(ProviderModule module) {
    return new ProviderModule_ProvideGdprRepositoryProviderFactory(module);
  }

  public static GdprProvider provideGdprRepositoryProvider(ProviderModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null GdprProvider.
    return Preconditions.checkNotNull(instance.provideGdprRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

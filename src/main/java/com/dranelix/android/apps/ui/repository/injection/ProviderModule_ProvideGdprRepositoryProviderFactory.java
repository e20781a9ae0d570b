/*
 * Supplies a GdprProvider by calling ProviderModule.provideGdprRepositoryProvider on each get()
 * call. If the module returns null, it throws a NullPointerException with a fixed message.
 */
package com.dranelix.android.apps.ui.repository.injection;

import com.dranelix.android.apps.ui.repository.GdprProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideGdprRepositoryProviderFactory implements Factory<GdprProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvideGdprRepositoryProviderFactory(ProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GdprProvider get() {
    // No caching happens here, so any sharing of the result is decided by the module method.
    return Preconditions.checkNotNull(
        module.provideGdprRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GdprProvider> create(ProviderModule module) {
    return new ProviderModule_ProvideGdprRepositoryProviderFactory(module);
  }
}

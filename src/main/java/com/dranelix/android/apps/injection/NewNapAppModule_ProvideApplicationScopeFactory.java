/*
 * Hands the graph the CoroutineScope from the module's provideApplicationScope(). This factory
 * keeps no instance of its own, so whether callers share one scope depends on what the module
 * method returns each time.
 */
package com.dranelix.android.apps.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class NewNapAppModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  private final NewNapAppModule module;

  public NewNapAppModule_ProvideApplicationScopeFactory(NewNapAppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(module);
  }

  public static NewNapAppModule_ProvideApplicationScopeFactory create(NewNapAppModule module) {
    return new NewNapAppModule_ProvideApplicationScopeFactory(module);
  }

  public static CoroutineScope provideApplicationScope(NewNapAppModule instance) {
    // Rejects a null scope with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideApplicationScope(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

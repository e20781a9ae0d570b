/*
 * Supplies the StateManager made by the module's no-argument provideStateManager and rejects null.
 * Because there are no other inputs, the factory holds only the module.
 */
package com.dranelix.android.base.injection.module;

import com.dranelix.android.apps.utils.StateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppOverridableModule_ProvideStateManagerFactory implements Factory<StateManager> {
  private final AppOverridableModule module;

  public AppOverridableModule_ProvideStateManagerFactory(AppOverridableModule module) {
    this.module = module;
  }

  @Override
  public StateManager get() {
    return provideStateManager(module);
  }

  /**
   * Same result as the constructor; it is the static way to obtain a factory for this binding.
   */
  public static AppOverridableModule_ProvideStateManagerFactory create(AppOverridableModule module) {
    return new AppOverridableModule_ProvideStateManagerFactory(module);
  }

  public static StateManager provideStateManager(AppOverridableModule instance) {
    // The module is called again on every get(), with no caching in this class.
    return Preconditions.checkNotNull(instance.provideStateManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

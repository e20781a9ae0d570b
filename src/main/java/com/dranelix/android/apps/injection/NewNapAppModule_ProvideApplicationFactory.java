/*
 * Exposes the app returned by the module's provideApplication() as a Dagger Factory. Each get()
 * calls the module again and keeps nothing.
 */
package com.dranelix.android.apps.injection;

import com.dranelix.android.apps.NewNapApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewNapAppModule_ProvideApplicationFactory implements Factory<NewNapApp> {
  private final NewNapAppModule module;

  public NewNapAppModule_ProvideApplicationFactory(NewNapAppModule module) {
    this.module = module;
  }

  @Override
  public NewNapApp get() {
    return provideApplication(module);
  }

  public static NewNapAppModule_ProvideApplicationFactory create(NewNapAppModule module) {
    return new NewNapAppModule_ProvideApplicationFactory(module);
  }

  public static NewNapApp provideApplication(NewNapAppModule instance) {
    // The null check turns a null from the module into a NullPointerException at lookup time, so
    // it does not surface later at the point of use.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

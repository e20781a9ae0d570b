/*
 * Supplies an Android Context from the module's provideContext(). get() calls the module again on
 * each request and caches nothing.
 */
package com.dranelix.android.apps.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewNapAppModule_ProvideContextFactory implements Factory<Context> {
  private final NewNapAppModule module;

  public NewNapAppModule_ProvideContextFactory(NewNapAppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static NewNapAppModule_ProvideContextFactory create(NewNapAppModule module) {
    return new NewNapAppModule_ProvideContextFactory(module);
  }

  public static Context provideContext(NewNapAppModule instance) {
    // The null check makes a missing Context fail here with this message rather than in the class
    // that receives it.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

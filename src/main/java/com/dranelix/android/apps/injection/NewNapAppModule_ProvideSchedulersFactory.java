/*
 * Supplies the Schedulers object from the module's provideSchedulers(). get() delegates to the
 * static helper, which calls the module method each time and keeps nothing.
 */
package com.dranelix.android.apps.injection;

import com.dranelix.core.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewNapAppModule_ProvideSchedulersFactory implements Factory<Schedulers> {
  private final NewNapAppModule module;

  public NewNapAppModule_ProvideSchedulersFactory(NewNapAppModule module) {
    this.module = module;
  }

  @Override
  public Schedulers get() {
    return provideSchedulers(module);
  }

  public static NewNapAppModule_ProvideSchedulersFactory create(NewNapAppModule module) {
    return new NewNapAppModule_ProvideSchedulersFactory(module);
  }

  public static Schedulers provideSchedulers(NewNapAppModule instance) {
    // A null Schedulers value fails immediately with this message.
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

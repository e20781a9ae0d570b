/*
 * Makes the module's DaggerDependencyRefresher available to the graph through get(). The module is
 * called again on each request. The static helper is the single path both get() and direct callers
 * use, so the null check applies to both.
 */
package com.dranelix.android.apps.injection;

import com.dranelix.core.DaggerDependencyRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewNapAppModule_ProvideDaggerRefresherFactory implements Factory<DaggerDependencyRefresher> {
  private final NewNapAppModule module;

  public NewNapAppModule_ProvideDaggerRefresherFactory(NewNapAppModule module) {
    this.module = module;
  }

  @Override
  public DaggerDependencyRefresher get() {
    return provideDaggerRefresher(module);
  }

  public static NewNapAppModule_ProvideDaggerRefresherFactory create(NewNapAppModule module) {
    return new NewNapAppModule_ProvideDaggerRefresherFactory(module);
  }

  public static DaggerDependencyRefresher provideDaggerRefresher(NewNapAppModule instance) {
    // A null from provideDaggerRefresher() throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDaggerRefresher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies BlockingFeatureActions from the module method provideIntentProvider(). The method name
 * and the returned type differ, so this is the factory to look at when BlockingFeatureActions is
 * injected.
 */
package com.dranelix.android.apps.injection;

import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewNapAppModule_ProvideIntentProviderFactory implements Factory<BlockingFeatureActions> {
  private final NewNapAppModule module;

  public NewNapAppModule_ProvideIntentProviderFactory(NewNapAppModule module) {
    this.module = module;
  }

  @Override
  public BlockingFeatureActions get() {
    // Delegates on every call; no value is kept between requests.
    return provideIntentProvider(module);
  }

  public static NewNapAppModule_ProvideIntentProviderFactory create(NewNapAppModule module) {
    return new NewNapAppModule_ProvideIntentProviderFactory(module);
  }

  public static BlockingFeatureActions provideIntentProvider(NewNapAppModule instance) {
    // Null results are rejected with a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideIntentProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

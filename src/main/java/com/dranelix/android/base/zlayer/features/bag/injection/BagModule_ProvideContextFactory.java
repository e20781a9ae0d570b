/*
 * Exposes BagModule.provideContext to Dagger as a Factory of Context: each get returns the
 * module's value and throws if that value is null.
 */
package com.dranelix.android.base.zlayer.features.bag.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagModule_ProvideContextFactory implements Factory<Context> {
  private final BagModule module;

  public BagModule_ProvideContextFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static BagModule_ProvideContextFactory create(BagModule module) {
    return new BagModule_ProvideContextFactory(module);
  }

  public static Context provideContext(BagModule module) {
    // Null is rejected here, so no injected field receives a null Context.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

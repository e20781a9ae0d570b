/*
 * Supplies an Android Context taken from CategoriesLegacyModule, with get() delegating to the
 * static provide method that reads it from the stored module.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesLegacyModule_ProvideContext$feature_base_napReleaseFactory implements Factory<Context> {
  private final CategoriesLegacyModule module;

  public CategoriesLegacyModule_ProvideContext$feature_base_napReleaseFactory(
      CategoriesLegacyModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$feature_base_napRelease(module);
  }

  public static CategoriesLegacyModule_ProvideContext$feature_base_napReleaseFactory create(
      CategoriesLegacyModule module) {
    return new CategoriesLegacyModule_ProvideContext$feature_base_napReleaseFactory(module);
  }

  public static Context provideContext$feature_base_napRelease(CategoriesLegacyModule instance) {
    // A null Context from the module throws NullPointerException here. A non-null one is returned
    // as is, with no caching, so each get() repeats the call.
    return Preconditions.checkNotNull(instance.provideContext$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

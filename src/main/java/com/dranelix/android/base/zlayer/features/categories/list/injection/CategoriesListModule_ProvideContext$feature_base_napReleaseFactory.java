/*
 * Supplies an Android Context to the dependency graph by asking CategoriesListModule for it on
 * every get() call, without caching the result. The static create and
 * provideContext$feature_base_napRelease methods let callers build the factory or fetch the value
 * without an instance.
 */
package com.dranelix.android.base.zlayer.features.categories.list.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesListModule_ProvideContext$feature_base_napReleaseFactory implements Factory<Context> {
  private final CategoriesListModule module;

  public CategoriesListModule_ProvideContext$feature_base_napReleaseFactory(
      CategoriesListModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$feature_base_napRelease(module);
  }

  public static CategoriesListModule_ProvideContext$feature_base_napReleaseFactory create(
      CategoriesListModule module) {
    return new CategoriesListModule_ProvideContext$feature_base_napReleaseFactory(module);
  }

  public static Context provideContext$feature_base_napRelease(CategoriesListModule instance) {
    // A null Context from the module throws NullPointerException with the message below rather
    // than reaching dependents.
    return Preconditions.checkNotNull(instance.provideContext$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

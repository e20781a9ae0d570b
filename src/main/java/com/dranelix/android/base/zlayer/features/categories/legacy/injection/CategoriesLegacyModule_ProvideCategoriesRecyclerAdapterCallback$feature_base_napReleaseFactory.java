/*
 * Supplies the CategoriesLegacyRecyclerAdapter.Callback, taking it straight from
 * CategoriesLegacyModule with no other dependencies. get() forwards the stored module to the
 * static provide method, which can also be called directly with any module instance.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.injection;

import com.dranelix.android.base.zlayer.features.categories.legacy.view.list.CategoriesLegacyRecyclerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesLegacyModule_ProvideCategoriesRecyclerAdapterCallback$feature_base_napReleaseFactory implements Factory<CategoriesLegacyRecyclerAdapter.Callback> {
  /**
   * Held for the factory's lifetime, so every get() reads the callback from this same module.
   */
  private final CategoriesLegacyModule module;

  public CategoriesLegacyModule_ProvideCategoriesRecyclerAdapterCallback$feature_base_napReleaseFactory(
      CategoriesLegacyModule module) {
    this.module = module;
  }

  @Override
  public CategoriesLegacyRecyclerAdapter.Callback get() {
    return provideCategoriesRecyclerAdapterCallback$feature_base_napRelease(module);
  }

  public static CategoriesLegacyModule_ProvideCategoriesRecyclerAdapterCallback$feature_base_napReleaseFactory create(
      CategoriesLegacyModule module) {
    return new CategoriesLegacyModule_ProvideCategoriesRecyclerAdapterCallback$feature_base_napReleaseFactory(module);
  }

  public static CategoriesLegacyRecyclerAdapter.Callback provideCategoriesRecyclerAdapterCallback$feature_base_napRelease(
      CategoriesLegacyModule instance) {
    // Throws NullPointerException with this message if the module returns null. Nothing is cached,
    // so each call asks the module afresh.
    return Preconditions.checkNotNull(instance.provideCategoriesRecyclerAdapterCallback$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

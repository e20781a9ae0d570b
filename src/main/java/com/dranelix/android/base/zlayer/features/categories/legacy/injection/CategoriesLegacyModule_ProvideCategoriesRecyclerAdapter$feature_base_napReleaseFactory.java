/*
 * Supplies the categories list adapter by asking CategoriesLegacyModule to turn a concrete
 * CategoriesLegacyRecyclerAdapterImpl into the CategoriesLegacyRecyclerAdapter interface type. The
 * instance get() pulls the Impl from its provider and passes it, with the stored module, to the
 * static provide method. That method calls the module and rejects a null result. The class keeps
 * no result, so each get() asks the provider and the module again.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.injection;

import com.dranelix.android.base.zlayer.features.categories.legacy.view.list.CategoriesLegacyRecyclerAdapter;
import com.dranelix.android.base.zlayer.features.categories.legacy.view.list.CategoriesLegacyRecyclerAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesLegacyModule_ProvideCategoriesRecyclerAdapter$feature_base_napReleaseFactory implements Factory<CategoriesLegacyRecyclerAdapter> {
  private final CategoriesLegacyModule module;

  /**
   * Read once per get(); whether it returns a new or a shared Impl depends on the provider passed
   * in.
   */
  private final Provider<CategoriesLegacyRecyclerAdapterImpl> categoriesLegacyRecyclerAdapterImplProvider;

  public CategoriesLegacyModule_ProvideCategoriesRecyclerAdapter$feature_base_napReleaseFactory(
      CategoriesLegacyModule module,
      Provider<CategoriesLegacyRecyclerAdapterImpl> categoriesLegacyRecyclerAdapterImplProvider) {
    this.module = module;
    this.categoriesLegacyRecyclerAdapterImplProvider = categoriesLegacyRecyclerAdapterImplProvider;
  }

  @Override
  public CategoriesLegacyRecyclerAdapter get() {
    return provideCategoriesRecyclerAdapter$feature_base_napRelease(module, categoriesLegacyRecyclerAdapterImplProvider.get());
  }

  public static CategoriesLegacyModule_ProvideCategoriesRecyclerAdapter$feature_base_napReleaseFactory create(
      CategoriesLegacyModule module,
      Provider<CategoriesLegacyRecyclerAdapterImpl> categoriesLegacyRecyclerAdapterImplProvider) {
    return new CategoriesLegacyModule_ProvideCategoriesRecyclerAdapter$feature_base_napReleaseFactory(module, categoriesLegacyRecyclerAdapterImplProvider);
  }

  public static CategoriesLegacyRecyclerAdapter provideCategoriesRecyclerAdapter$feature_base_napRelease(
      CategoriesLegacyModule instance,
      CategoriesLegacyRecyclerAdapterImpl categoriesLegacyRecyclerAdapterImpl) {
    // If the module returns null, this throws NullPointerException with this message, so null
    // never reaches code that asks for the adapter.
    return Preconditions.checkNotNull(instance.provideCategoriesRecyclerAdapter$feature_base_napRelease(categoriesLegacyRecyclerAdapterImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}

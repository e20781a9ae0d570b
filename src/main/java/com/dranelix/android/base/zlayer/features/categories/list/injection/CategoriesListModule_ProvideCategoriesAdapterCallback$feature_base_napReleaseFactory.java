/*
 * Supplies the CategoriesListAdapter.Callback binding by passing the current Fragment to
 * CategoriesListModule's provideCategoriesAdapterCallback method through the module's INSTANCE. On
 * every call, get() resolves the fragment provider and routes the fragment through the static
 * provide method, so both entry points get the same null check.
 */
package com.dranelix.android.base.zlayer.features.categories.list.injection;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.zlayer.features.categories.list.view.list.CategoriesListAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class CategoriesListModule_ProvideCategoriesAdapterCallback$feature_base_napReleaseFactory implements Factory<CategoriesListAdapter.Callback> {
  private final Provider fragmentProvider;

  public CategoriesListModule_ProvideCategoriesAdapterCallback$feature_base_napReleaseFactory(
      Provider fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoriesListAdapter.Callback get() {
    // The provider value is cast to Fragment, so a binding of another type throws a
    // ClassCastException here.
    return provideCategoriesAdapterCallback$feature_base_napRelease((Fragment) fragmentProvider.get());
  }

  public static CategoriesListModule_ProvideCategoriesAdapterCallback$feature_base_napReleaseFactory create(
      Provider fragmentProvider) {
    return new CategoriesListModule_ProvideCategoriesAdapterCallback$feature_base_napReleaseFactory(fragmentProvider);
  }

  public static CategoriesListAdapter.Callback provideCategoriesAdapterCallback$feature_base_napRelease(
      Fragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of the callback never receive null through this path.
    return Preconditions.checkNotNullFromProvides(CategoriesListModule.INSTANCE.provideCategoriesAdapterCallback$feature_base_napRelease(fragment));
  }
}

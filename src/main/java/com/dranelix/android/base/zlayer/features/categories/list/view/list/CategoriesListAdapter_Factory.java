/*
 * Creates CategoriesListAdapter objects for dependency injection from a provider of
 * CategoriesListAdapter.Callback. Each get() resolves the callback and passes it to newInstance,
 * which calls the adapter constructor.
 */
package com.dranelix.android.base.zlayer.features.categories.list.view.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class CategoriesListAdapter_Factory implements Factory<CategoriesListAdapter> {
  private final Provider callbackProvider;

  public CategoriesListAdapter_Factory(Provider callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public CategoriesListAdapter get() {
    // A new adapter is built on every call, and each one receives whatever callback the provider
    // returns at that moment.
    return newInstance((CategoriesListAdapter.Callback) callbackProvider.get());
  }

  public static CategoriesListAdapter_Factory create(
      Provider callbackProvider) {
    return new CategoriesListAdapter_Factory(callbackProvider);
  }

  public static CategoriesListAdapter newInstance(CategoriesListAdapter.Callback callback) {
    return new CategoriesListAdapter(callback);
  }
}

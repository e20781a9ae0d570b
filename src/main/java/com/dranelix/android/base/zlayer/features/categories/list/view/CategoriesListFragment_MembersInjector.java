/*
 * Fills the categoriesListAdapter field of a CategoriesListFragment that already exists, since
 * dependency injection does not construct the fragment itself. injectMembers asks the provider for
 * one adapter and hands it to the static injectCategoriesListAdapter, which writes the field
 * directly. The field stays unset until injectMembers runs on that instance.
 */
package com.dranelix.android.base.zlayer.features.categories.list.view;

import com.dranelix.android.base.zlayer.features.categories.list.view.list.CategoriesListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CategoriesListFragment_MembersInjector implements MembersInjector<CategoriesListFragment> {
  private final Provider categoriesListAdapterProvider;

  public CategoriesListFragment_MembersInjector(
      Provider categoriesListAdapterProvider) {
    this.categoriesListAdapterProvider = categoriesListAdapterProvider;
  }

  public static MembersInjector<CategoriesListFragment> create(
      Provider categoriesListAdapterProvider) {
    return new CategoriesListFragment_MembersInjector(categoriesListAdapterProvider);
  }

  @Override
  public void injectMembers(CategoriesListFragment instance) {
    injectCategoriesListAdapter(instance, (CategoriesListAdapter) categoriesListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.categories.list.view.CategoriesListFragment.categoriesListAdapter")
  public static void injectCategoriesListAdapter(CategoriesListFragment instance,
      CategoriesListAdapter categoriesListAdapter) {
    // This direct assignment requires the field to be non-private and visible to this package; the
    // annotation above records the field's full name.
    instance.categoriesListAdapter = categoriesListAdapter;
  }
}

/*
 * Fills a SubCategoriesFragment's presenterFactory field from a Provider held since construction,
 * either through injectMembers or through the static single-field helper. The provider is asked
 * again on each injection, so the field gets whatever the provider returns at that moment.
 */
package com.dranelix.android.apps.ui.fragment.subcategories;

import com.dranelix.android.apps.ui.presenter.subcategories.SubCategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoriesFragment_MembersInjector implements MembersInjector<SubCategoriesFragment> {
  private final Provider<SubCategoriesPresenter.Factory> presenterFactoryProvider;

  public SubCategoriesFragment_MembersInjector(
      Provider<SubCategoriesPresenter.Factory> presenterFactoryProvider) {
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<SubCategoriesFragment> create(
      Provider<SubCategoriesPresenter.Factory> presenterFactoryProvider) {
    return new SubCategoriesFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(SubCategoriesFragment instance) {
    // A null target is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails with a
   * NullPointerException on the field write after get() has already run.
   */
  public static void injectPresenterFactory(SubCategoriesFragment instance,
      Provider<SubCategoriesPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}

/*
 * Supplies a CategoriesSaleOldFragment with its presenter factory: the provider passed to the
 * constructor or create is asked for a value on each injectMembers call, and the result is written
 * straight into the fragment's presenterFactory field.
 */
package com.dranelix.android.base.ui.fragment.categories.legacy;

import com.dranelix.android.base.ui.presenter.categories.legacy.CategoriesSaleOldPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoriesSaleOldFragment_MembersInjector implements MembersInjector<CategoriesSaleOldFragment> {
  private final Provider<CategoriesSaleOldPresenter.Factory> presenterFactoryProvider;

  public CategoriesSaleOldFragment_MembersInjector(
      Provider<CategoriesSaleOldPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<CategoriesSaleOldFragment> create(
      Provider<CategoriesSaleOldPresenter.Factory> presenterFactoryProvider) {
    return new CategoriesSaleOldFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(CategoriesSaleOldFragment instance) {
    // The value is not checked here, so whatever the provider returns is what the fragment
    // receives.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.categories.legacy.CategoriesSaleOldFragment.presenterFactory")
  public static void injectPresenterFactory(CategoriesSaleOldFragment instance,
      CategoriesSaleOldPresenter.Factory presenterFactory) {
    // Plain assignment from this package, so presenterFactory cannot be private; calling this
    // twice overwrites the earlier value.
    instance.presenterFactory = presenterFactory;
  }
}

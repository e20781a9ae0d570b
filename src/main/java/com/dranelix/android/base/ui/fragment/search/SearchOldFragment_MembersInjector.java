/*
 * Sets SearchOldFragment's presenterFactory field from a provider kept since construction. Each
 * injectMembers call fetches one value from the provider and writes it through the static
 * injectPresenterFactory. That setter can also be used alone with a ready factory.
 */
package com.dranelix.android.base.ui.fragment.search;

import com.dranelix.android.base.ui.presenter.search.legacy.SearchOldPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("Injectable")
public final class SearchOldFragment_MembersInjector implements MembersInjector<SearchOldFragment> {
  private final Provider<SearchOldPresenter.Factory> presenterFactoryProvider;

  /**
   * Stores the provider without calling it; values are fetched only during injectMembers.
   */
  public SearchOldFragment_MembersInjector(
      Provider<SearchOldPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<SearchOldFragment> create(
      Provider<SearchOldPresenter.Factory> presenterFactoryProvider) {
    return new SearchOldFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(SearchOldFragment instance) {
    // A fresh provider call happens per injection, so sharing of the factory depends on the
    // provider's binding.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.search.SearchOldFragment.presenterFactory")
  public static void injectPresenterFactory(SearchOldFragment instance,
      SearchOldPresenter.Factory presenterFactory) {
    // Direct field write, so the fragment's presenterFactory field must not be private.
    instance.presenterFactory = presenterFactory;
  }
}

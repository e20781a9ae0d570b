/*
 * Dagger members injector that sets SearchOldFragment's presenterFactory from a provider and calls
 * get() on each injection. injectMembers throws NullPointerException for a null fragment, while
 * injectPresenterFactory does the same assignment with no null check.
 */
package com.dranelix.android.apps.ui.fragment.search;

import com.dranelix.android.apps.ui.presenter.search.legacy.SearchOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchOldFragment_MembersInjector implements MembersInjector<SearchOldFragment> {
  private final Provider<SearchOldPresenter.Factory> presenterFactoryProvider;

  public SearchOldFragment_MembersInjector(
      Provider<SearchOldPresenter.Factory> presenterFactoryProvider) {
    // Checked only when assertions are enabled; with them off, a null provider surfaces at get().
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<SearchOldFragment> create(
      Provider<SearchOldPresenter.Factory> presenterFactoryProvider) {
    return new SearchOldFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(SearchOldFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(SearchOldFragment instance,
      Provider<SearchOldPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}

/*
 * Dagger members injector that sets SearchNewFragment's presenterFactory from a provider and asks
 * the provider again on each call. injectMembers rejects a null fragment with
 * NullPointerException, while the static injectPresenterFactory assigns without that check.
 */
package com.dranelix.android.apps.ui.fragment.search;

import com.dranelix.android.apps.ui.presenter.search.SearchNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchNewFragment_MembersInjector implements MembersInjector<SearchNewFragment> {
  private final Provider<SearchNewPresenter.Factory> presenterFactoryProvider;

  public SearchNewFragment_MembersInjector(
      Provider<SearchNewPresenter.Factory> presenterFactoryProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later on
    // get().
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<SearchNewFragment> create(
      Provider<SearchNewPresenter.Factory> presenterFactoryProvider) {
    return new SearchNewFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(SearchNewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(SearchNewFragment instance,
      Provider<SearchNewPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}

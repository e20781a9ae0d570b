/*
 * Sets SearchNewFragment's presenterFactory field from a provider kept since construction. On each
 * call, injectMembers takes one value from the provider and writes it through the static
 * injectPresenterFactory. That setter can also be called directly with a ready factory.
 */
package com.dranelix.android.base.ui.fragment.search;

import com.dranelix.android.base.ui.presenter.search.SearchNewPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("Injectable")
public final class SearchNewFragment_MembersInjector implements MembersInjector<SearchNewFragment> {
  private final Provider<SearchNewPresenter.Factory> presenterFactoryProvider;

  public SearchNewFragment_MembersInjector(Provider<SearchNewPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<SearchNewFragment> create(
      Provider<SearchNewPresenter.Factory> presenterFactoryProvider) {
    return new SearchNewFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(SearchNewFragment instance) {
    // Each call asks the provider again, so repeated injections may or may not get the same
    // factory instance, depending on how the provider is bound.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.search.SearchNewFragment.presenterFactory")
  public static void injectPresenterFactory(SearchNewFragment instance,
      SearchNewPresenter.Factory presenterFactory) {
    // Direct field write, so presenterFactory in the fragment must not be private.
    instance.presenterFactory = presenterFactory;
  }
}

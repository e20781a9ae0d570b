package com.dranelix.android.base.ui.fragment.search;

import com.dranelix.android.base.ui.presenter.search.SearchNewPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import f.a.a;

@SuppressWarnings("Injectable")
public final class SearchNewFragment_MembersInjector implements MembersInjector<SearchNewFragment> {
  private final a<SearchNewPresenter.Factory> presenterFactoryProvider;

  public SearchNewFragment_MembersInjector(a<SearchNewPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<SearchNewFragment> create(
      a<SearchNewPresenter.Factory> presenterFactoryProvider) {
    return new SearchNewFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(SearchNewFragment instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * The signature must match the field name, so renaming presenterFactory means changing it here
   * too.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.search.SearchNewFragment.presenterFactory")
  public static void injectPresenterFactory(SearchNewFragment instance,
      SearchNewPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}

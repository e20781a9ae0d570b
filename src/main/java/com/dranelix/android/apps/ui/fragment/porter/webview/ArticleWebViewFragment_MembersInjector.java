/*
 * Supplies the article web view fragment with its presenter factory by copying it from a Dagger
 * provider into the fragment's factory field whenever injectMembers runs on an existing instance.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import com.dranelix.android.apps.ui.presenter.porter.webview.ArticleWebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleWebViewFragment_MembersInjector implements MembersInjector<ArticleWebViewFragment> {
  private final Provider<ArticleWebViewPresenter.Factory> factoryProvider;

  public ArticleWebViewFragment_MembersInjector(
      Provider<ArticleWebViewPresenter.Factory> factoryProvider) {
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ArticleWebViewFragment> create(
      Provider<ArticleWebViewPresenter.Factory> factoryProvider) {
    return new ArticleWebViewFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ArticleWebViewFragment instance) {
    // A null fragment fails with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.factory = factoryProvider.get();
  }
}

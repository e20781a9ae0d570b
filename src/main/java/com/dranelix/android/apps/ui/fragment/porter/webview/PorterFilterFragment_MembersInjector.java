/*
 * Supplies the porter filter fragment with its presenter factory, taken from a Dagger provider
 * each time injectMembers is called on an existing fragment.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import com.dranelix.android.apps.ui.presenter.porter.webview.PorterFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PorterFilterFragment_MembersInjector implements MembersInjector<PorterFilterFragment> {
  private final Provider<PorterFilterPresenter.Factory> factoryProvider;

  public PorterFilterFragment_MembersInjector(
      Provider<PorterFilterPresenter.Factory> factoryProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider surfaces at
    // the first injection instead.
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PorterFilterFragment> create(
      Provider<PorterFilterPresenter.Factory> factoryProvider) {
    return new PorterFilterFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PorterFilterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.factory = factoryProvider.get();
  }
}

/*
 * Sets the fragment's presenterFactory from a Provider, either through injectMembers on an
 * instance or through the static injectPresenterFactory; create only wraps the constructor. Each
 * call asks the provider again, so whether the factory is shared depends on how the provider is
 * scoped.
 */
package com.dranelix.android.apps.ui.fragment.webview.legacy;

import com.dranelix.android.apps.ui.presenter.webview.legacy.CustomWebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomWebViewFragment_MembersInjector
    implements MembersInjector<CustomWebViewFragment> {
  private final Provider<CustomWebViewPresenter.Factory> presenterFactoryProvider;

  public CustomWebViewFragment_MembersInjector(
      Provider<CustomWebViewPresenter.Factory> presenterFactoryProvider) {
    // A Java assert runs only when assertions are enabled; otherwise a null provider gets through
    // and fails later, on get().
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<CustomWebViewFragment> create(
      Provider<CustomWebViewPresenter.Factory> presenterFactoryProvider) {
    return new CustomWebViewFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(CustomWebViewFragment instance) {
    if (instance == null) {
      // A null target fails here with a clear message instead of at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(
      CustomWebViewFragment instance,
      Provider<CustomWebViewPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}

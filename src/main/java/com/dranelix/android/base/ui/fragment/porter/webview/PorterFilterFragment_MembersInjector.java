/*
 * Sets the presenter factory on a PorterFilterFragment through Dagger's MembersInjector.
 * injectMembers queries the provider passed to the constructor or create and stores the result in
 * the fragment's factory field.
 */
package com.dranelix.android.base.ui.fragment.porter.webview;

import com.dranelix.android.base.ui.presenter.porter.webview.PorterFilterPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PorterFilterFragment_MembersInjector
    implements MembersInjector<PorterFilterFragment> {
  private final Provider<PorterFilterPresenter.Factory> factoryProvider;

  public PorterFilterFragment_MembersInjector(
      Provider<PorterFilterPresenter.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PorterFilterFragment> create(
      Provider<PorterFilterPresenter.Factory> factoryProvider) {
    return new PorterFilterFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PorterFilterFragment instance) {
    // Calls get anew each time, so if the provider is unscoped, each injected fragment can receive
    // a different factory instance.
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.webview.PorterFilterFragment.factory")
  public static void injectFactory(PorterFilterFragment instance,
      PorterFilterPresenter.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Supplies a SkuSelectorFragment with its presenter factory. On each injectMembers call, the
 * stored provider is asked for a factory, and the static helper writes the result straight into
 * the fragment's internalPresenterFactory field.
 */
package com.dranelix.android.base.ui.fragment.product_details;

import com.dranelix.android.base.ui.presenter.product_details.SkuSelectorPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SkuSelectorFragment_MembersInjector implements MembersInjector<SkuSelectorFragment> {
  private final Provider<SkuSelectorPresenter.Factory> internalPresenterFactoryProvider;

  public SkuSelectorFragment_MembersInjector(
      Provider<SkuSelectorPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<SkuSelectorFragment> create(
      Provider<SkuSelectorPresenter.Factory> internalPresenterFactoryProvider) {
    return new SkuSelectorFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(SkuSelectorFragment instance) {
    // The provider is asked once per injection, so each fragment gets the factory the provider
    // returns at that moment.
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.SkuSelectorFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(SkuSelectorFragment instance,
      SkuSelectorPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}

/*
 * Injects the LegacySkuSelectorPresenter.Factory into a LegacySkuSelectorFragment under Dagger's
 * MembersInjector contract. The injector holds one provider, and injectMembers writes that
 * provider's value straight into the fragment's internalPresenterFactory field through a static
 * setter.
 */
package com.dranelix.android.base.ui.fragment.product_details;

import com.dranelix.android.base.ui.presenter.product_details.LegacySkuSelectorPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LegacySkuSelectorFragment_MembersInjector implements MembersInjector<LegacySkuSelectorFragment> {
  private final Provider<LegacySkuSelectorPresenter.Factory> internalPresenterFactoryProvider;

  public LegacySkuSelectorFragment_MembersInjector(
      Provider<LegacySkuSelectorPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<LegacySkuSelectorFragment> create(
      Provider<LegacySkuSelectorPresenter.Factory> internalPresenterFactoryProvider) {
    return new LegacySkuSelectorFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(LegacySkuSelectorFragment instance) {
    // The factory is fetched from the provider on every injectMembers call and is not cached in
    // this injector, so a second call may assign a different instance.
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.LegacySkuSelectorFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(LegacySkuSelectorFragment instance,
      LegacySkuSelectorPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}

/*
 * Injects a ReturnOrderItemFragment's presenter factory through Dagger's MembersInjector. A held
 * provider supplies the value each time injectMembers runs, and the static setter assigns it to
 * the field.
 */
package com.dranelix.android.base.ui.fragment.orders;

import com.dranelix.android.base.ui.presenter.orders.ReturnOrderItemPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReturnOrderItemFragment_MembersInjector
    implements MembersInjector<ReturnOrderItemFragment> {
  private final Provider<ReturnOrderItemPresenter.Factory> internalPresenterFactoryProvider;

  public ReturnOrderItemFragment_MembersInjector(
      Provider<ReturnOrderItemPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<ReturnOrderItemFragment> create(
      Provider<ReturnOrderItemPresenter.Factory> internalPresenterFactoryProvider) {
    return new ReturnOrderItemFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(ReturnOrderItemFragment instance) {
    // The instance must be non-null because the setter dereferences it; a second call overwrites
    // the field with a second provider result.
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified target field, tying this setter to that
   * field.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.orders.ReturnOrderItemFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(ReturnOrderItemFragment instance,
      ReturnOrderItemPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}

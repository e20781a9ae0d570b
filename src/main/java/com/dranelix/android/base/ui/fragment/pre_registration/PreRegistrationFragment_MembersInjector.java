/*
 * Sets the presenterFactory field of PreRegistrationFragment from a Provider. Each injectMembers
 * call takes a value from the provider and passes it to the static injectPresenterFactory. That
 * method writes the package-private field directly, which works because this class shares the
 * fragment's package.
 */
package com.dranelix.android.base.ui.fragment.pre_registration;

import com.dranelix.android.base.ui.presenter.pre_registration.PreRegistrationPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PreRegistrationFragment_MembersInjector implements MembersInjector<PreRegistrationFragment> {
  private final Provider<PreRegistrationPresenter.Factory> presenterFactoryProvider;

  public PreRegistrationFragment_MembersInjector(Provider<PreRegistrationPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<PreRegistrationFragment> create(
      Provider<PreRegistrationPresenter.Factory> presenterFactoryProvider) {
    return new PreRegistrationFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(PreRegistrationFragment instance) {
    // Asks the provider again on every call, so whether instances are shared depends on the
    // provider's binding.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.pre_registration.PreRegistrationFragment.presenterFactory")
  public static void injectPresenterFactory(PreRegistrationFragment instance,
      PreRegistrationPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}

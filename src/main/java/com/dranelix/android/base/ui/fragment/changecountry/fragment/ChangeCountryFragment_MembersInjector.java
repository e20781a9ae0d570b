/*
 * Sets the view model factory field of a ChangeCountryFragment. The single provider is stored at
 * construction. injectMembers reads it once per call and passes the value to
 * injectChangeCountryViewModelFactory, a static setter that can also be used without an injector
 * instance.
 */
package com.dranelix.android.base.ui.fragment.changecountry.fragment;

import com.dranelix.android.base.ui.fragment.changecountry.viewmodel.ChangeCountryViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangeCountryFragment_MembersInjector implements MembersInjector<ChangeCountryFragment> {
  private final Provider<ChangeCountryViewModelFactory> changeCountryViewModelFactoryProvider;

  public ChangeCountryFragment_MembersInjector(
      Provider<ChangeCountryViewModelFactory> changeCountryViewModelFactoryProvider) {
    this.changeCountryViewModelFactoryProvider = changeCountryViewModelFactoryProvider;
  }

  public static MembersInjector<ChangeCountryFragment> create(
      Provider<ChangeCountryViewModelFactory> changeCountryViewModelFactoryProvider) {
    return new ChangeCountryFragment_MembersInjector(changeCountryViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeCountryFragment instance) {
    // One provider read per injection; any exception from get leaves the field untouched.
    injectChangeCountryViewModelFactory(instance, changeCountryViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryFragment.changeCountryViewModelFactory")
  public static void injectChangeCountryViewModelFactory(ChangeCountryFragment instance,
      ChangeCountryViewModelFactory changeCountryViewModelFactory) {
    // Assigned from outside the class, so the field must not be private.
    instance.changeCountryViewModelFactory = changeCountryViewModelFactory;
  }
}

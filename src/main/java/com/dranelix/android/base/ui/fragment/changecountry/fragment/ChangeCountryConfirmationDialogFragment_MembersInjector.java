/*
 * Gives a ChangeCountryConfirmationDialogFragment its view model factory. The provider arrives
 * through the constructor or create. Each injectMembers call reads one value from it and writes it
 * into the fragment's viewModelFactory field through the static setter, which other code may also
 * call directly.
 */
package com.dranelix.android.base.ui.fragment.changecountry.fragment;

import com.dranelix.android.base.ui.fragment.changecountry.viewmodel.ChangeCountryConfirmationViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangeCountryConfirmationDialogFragment_MembersInjector implements MembersInjector<ChangeCountryConfirmationDialogFragment> {
  private final Provider<ChangeCountryConfirmationViewModelFactory> viewModelFactoryProvider;

  public ChangeCountryConfirmationDialogFragment_MembersInjector(
      Provider<ChangeCountryConfirmationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangeCountryConfirmationDialogFragment> create(
      Provider<ChangeCountryConfirmationViewModelFactory> viewModelFactoryProvider) {
    return new ChangeCountryConfirmationDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeCountryConfirmationDialogFragment instance) {
    // Runs on every injection, so injecting the same dialog again replaces the factory it held
    // with whatever the provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryConfirmationDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(ChangeCountryConfirmationDialogFragment instance,
      ChangeCountryConfirmationViewModelFactory viewModelFactory) {
    // Needs viewModelFactory to be visible from this package, so it cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets the view model factory field on a ChangeCountryLegacyConfirmationDialogFragment that
 * already exists, using Dagger's member injection. injectMembers takes one value from the stored
 * provider and passes it to the static injectViewModelFactory. That method writes the value
 * straight into the fragment's field, so the field has to be reachable from this package.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment;

import com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel.ChangeCountryLegacyConfirmationViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangeCountryLegacyConfirmationDialogFragment_MembersInjector implements MembersInjector<ChangeCountryLegacyConfirmationDialogFragment> {
  private final Provider<ChangeCountryLegacyConfirmationViewModelFactory> viewModelFactoryProvider;

  public ChangeCountryLegacyConfirmationDialogFragment_MembersInjector(
      Provider<ChangeCountryLegacyConfirmationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangeCountryLegacyConfirmationDialogFragment> create(
      Provider<ChangeCountryLegacyConfirmationViewModelFactory> viewModelFactoryProvider) {
    return new ChangeCountryLegacyConfirmationDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeCountryLegacyConfirmationDialogFragment instance) {
    // Fetches a factory from the provider on every call. Injecting the same fragment twice
    // replaces the field with whatever the provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyConfirmationDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(
      ChangeCountryLegacyConfirmationDialogFragment instance,
      ChangeCountryLegacyConfirmationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

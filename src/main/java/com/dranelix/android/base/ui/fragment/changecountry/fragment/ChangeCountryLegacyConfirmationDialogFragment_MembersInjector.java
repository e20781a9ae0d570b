/*
 * Hands the dialog fragment its view-model factory through Dagger's MembersInjector contract. A
 * component builds one injector around a Provider, and each injectMembers call asks that Provider
 * for a value and writes it straight into the fragment's field. The static injectViewModelFactory
 * sets the field without an injector instance.
 */
package com.dranelix.android.base.ui.fragment.changecountry.fragment;

import com.dranelix.android.base.ui.fragment.changecountry.viewmodel.ChangeCountryLegacyConfirmationViewModelFactory;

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
    // Provider.get() runs on every injection, so whether the fragment gets a shared factory or a
    // new one depends on the binding's scope, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryLegacyConfirmationDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(ChangeCountryLegacyConfirmationDialogFragment instance,
      ChangeCountryLegacyConfirmationViewModelFactory viewModelFactory) {
    // The direct field write compiles only while the field is non-private and reachable from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}

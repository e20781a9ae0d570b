/*
 * Supplies the progressBarHandler field of an AddressBookFragment. The injector keeps one
 * provider. Each injectMembers call fetches a ProgressBarHandler from it and passes it to the
 * static injectProgressBarHandler, which writes the field directly.
 */
package com.dranelix.android.base.ui.account.addressbook.fragment;

import com.dranelix.android.base.ui.base.ProgressBarHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
  private final Provider progressBarHandlerProvider;

  public AddressBookFragment_MembersInjector(
      Provider progressBarHandlerProvider) {
    this.progressBarHandlerProvider = progressBarHandlerProvider;
  }

  public static MembersInjector<AddressBookFragment> create(
      Provider progressBarHandlerProvider) {
    return new AddressBookFragment_MembersInjector(progressBarHandlerProvider);
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {
    // A value that is not a ProgressBarHandler fails this cast before the field is written.
    injectProgressBarHandler(instance, (ProgressBarHandler) progressBarHandlerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.account.addressbook.fragment.AddressBookFragment.progressBarHandler")
  public static void injectProgressBarHandler(AddressBookFragment instance,
      ProgressBarHandler progressBarHandler) {
    // Because the field is assigned directly, it cannot be private, and any value it held before
    // is overwritten on every injection.
    instance.progressBarHandler = progressBarHandler;
  }
}

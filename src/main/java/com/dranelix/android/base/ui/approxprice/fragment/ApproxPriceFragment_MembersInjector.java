/*
 * Fills the approxPriceViewModelFactory field of an ApproxPriceFragment that already exists.
 * injectMembers resolves the stored provider and hands the value to the static
 * injectApproxPriceViewModelFactory, which writes it straight into the field. The field holds the
 * injected value only after injectMembers has run, so the fragment must go through it before
 * relying on that field.
 */
package com.dranelix.android.base.ui.approxprice.fragment;

import com.dranelix.android.base.ui.approxprice.viewmodel.ApproxPriceViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ApproxPriceFragment_MembersInjector implements MembersInjector<ApproxPriceFragment> {
  private final Provider<ApproxPriceViewModelFactory> approxPriceViewModelFactoryProvider;

  public ApproxPriceFragment_MembersInjector(
      Provider<ApproxPriceViewModelFactory> approxPriceViewModelFactoryProvider) {
    this.approxPriceViewModelFactoryProvider = approxPriceViewModelFactoryProvider;
  }

  public static MembersInjector<ApproxPriceFragment> create(
      Provider<ApproxPriceViewModelFactory> approxPriceViewModelFactoryProvider) {
    return new ApproxPriceFragment_MembersInjector(approxPriceViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ApproxPriceFragment instance) {
    injectApproxPriceViewModelFactory(instance, approxPriceViewModelFactoryProvider.get());
  }

  /**
   * The annotation records which fragment field this method sets. The direct assignment below
   * needs that field to be reachable from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.approxprice.fragment.ApproxPriceFragment.approxPriceViewModelFactory")
  public static void injectApproxPriceViewModelFactory(ApproxPriceFragment instance,
      ApproxPriceViewModelFactory approxPriceViewModelFactory) {
    instance.approxPriceViewModelFactory = approxPriceViewModelFactory;
  }
}

/*
 * Fills the two injectable fields of a ProductDetailsRefactorFragment from a pair of providers
 * held for the injector's lifetime. injectMembers pulls one value from each provider and hands it
 * to a static setter that assigns the field directly. The static setters can also be called on
 * their own with ready-made values. Injection has to happen before the fragment reads either
 * field, since nothing here runs by itself.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.fragment;

import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.ProductDetailsViewModelFactory;
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductDetailsRefactorFragment_MembersInjector implements MembersInjector<ProductDetailsRefactorFragment> {
  /**
   * Source for the fragment transaction factory, queried once per injectMembers call.
   */
  private final Provider<AbstractBaseFragmentTransactionFactory> fragmentTransactionFactoryProvider;

  private final Provider<ProductDetailsViewModelFactory> productDetailsViewModelFactoryProvider;

  public ProductDetailsRefactorFragment_MembersInjector(
      Provider<AbstractBaseFragmentTransactionFactory> fragmentTransactionFactoryProvider,
      Provider<ProductDetailsViewModelFactory> productDetailsViewModelFactoryProvider) {
    this.fragmentTransactionFactoryProvider = fragmentTransactionFactoryProvider;
    this.productDetailsViewModelFactoryProvider = productDetailsViewModelFactoryProvider;
  }

  public static MembersInjector<ProductDetailsRefactorFragment> create(
      Provider<AbstractBaseFragmentTransactionFactory> fragmentTransactionFactoryProvider,
      Provider<ProductDetailsViewModelFactory> productDetailsViewModelFactoryProvider) {
    return new ProductDetailsRefactorFragment_MembersInjector(fragmentTransactionFactoryProvider, productDetailsViewModelFactoryProvider);
  }

  /**
   * Assigns the transaction factory first, then the view model factory. Each provider is asked
   * again on every call, so injecting the same fragment twice replaces both fields with whatever
   * the providers return at that time.
   */
  @Override
  public void injectMembers(ProductDetailsRefactorFragment instance) {
    injectFragmentTransactionFactory(instance, fragmentTransactionFactoryProvider.get());
    injectProductDetailsViewModelFactory(instance, productDetailsViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsRefactorFragment.fragmentTransactionFactory")
  public static void injectFragmentTransactionFactory(ProductDetailsRefactorFragment instance,
      AbstractBaseFragmentTransactionFactory fragmentTransactionFactory) {
    // Plain field write with no null check, so the field must be visible from this package.
    instance.fragmentTransactionFactory = fragmentTransactionFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsRefactorFragment.productDetailsViewModelFactory")
  public static void injectProductDetailsViewModelFactory(ProductDetailsRefactorFragment instance,
      ProductDetailsViewModelFactory productDetailsViewModelFactory) {
    // Same direct assignment as above, with no check on the value passed in.
    instance.productDetailsViewModelFactory = productDetailsViewModelFactory;
  }
}

/*
 * Dagger members injector for ProductDetailsFragment with a single dependency. injectMembers
 * fetches a fragment transaction factory from its provider and writes it into the fragment's
 * fragmentFactory field through the static setter.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.fragment;

import com.dranelix.android.base.core.AbstractBaseFragmentTransactionFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider;

  public ProductDetailsFragment_MembersInjector(
      Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<ProductDetailsFragment> create(
      Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider) {
    return new ProductDetailsFragment_MembersInjector(fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // The provider is queried on every injection, so each fragment instance gets whatever the
    // binding yields at that time.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Writes the field directly, so fragmentFactory must not be private. The method is public and
   * static, so other injectors can call it.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsFragment.fragmentFactory")
  public static void injectFragmentFactory(ProductDetailsFragment instance,
      AbstractBaseFragmentTransactionFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}

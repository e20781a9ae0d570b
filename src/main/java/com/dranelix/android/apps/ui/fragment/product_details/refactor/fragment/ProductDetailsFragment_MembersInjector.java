/*
 * Fills ProductDetailsFragment.fragmentFactory from a provider. injectMembers takes one value from
 * the provider per call, casts it to AbstractBaseFragmentTransactionFactory and passes it to the
 * static injectFragmentFactory, which can also be called directly with a ready instance.
 */
package com.dranelix.android.apps.ui.fragment.product_details.refactor.fragment;

import javax.inject.Provider;

import com.dranelix.android.apps.core.AbstractBaseFragmentTransactionFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider fragmentFactoryProvider;

  public ProductDetailsFragment_MembersInjector(
      Provider fragmentFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<ProductDetailsFragment> create(
      Provider fragmentFactoryProvider) {
    return new ProductDetailsFragment_MembersInjector(fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    injectFragmentFactory(instance, (AbstractBaseFragmentTransactionFactory) fragmentFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.product_details.refactor.fragment.ProductDetailsFragment.fragmentFactory")
  public static void injectFragmentFactory(ProductDetailsFragment instance,
      AbstractBaseFragmentTransactionFactory fragmentFactory) {
    // Direct field write, so fragmentFactory must stay visible to this package for this line to
    // compile.
    instance.fragmentFactory = fragmentFactory;
  }
}

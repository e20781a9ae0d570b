/*
 * Supplies an AbstractBaseFragmentTransactionFactory by calling the matching method on a
 * ProductDetailsModule and rejecting a null result.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.injection;

import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsModule_ProvideAbstractBaseFragmentTransactionFactoryFactory implements Factory<AbstractBaseFragmentTransactionFactory> {
  private final ProductDetailsModule module;

  public ProductDetailsModule_ProvideAbstractBaseFragmentTransactionFactoryFactory(
      ProductDetailsModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached: every call goes back to the module, so whether instances are shared depends
   * only on what the module returns.
   */
  @Override
  public AbstractBaseFragmentTransactionFactory get() {
    return provideAbstractBaseFragmentTransactionFactory(module);
  }

  public static ProductDetailsModule_ProvideAbstractBaseFragmentTransactionFactoryFactory create(
      ProductDetailsModule module) {
    return new ProductDetailsModule_ProvideAbstractBaseFragmentTransactionFactoryFactory(module);
  }

  public static AbstractBaseFragmentTransactionFactory provideAbstractBaseFragmentTransactionFactory(
      ProductDetailsModule instance) {
    // A null from the module throws NullPointerException with this message instead of passing null
    // on.
    return Preconditions.checkNotNull(instance.provideAbstractBaseFragmentTransactionFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

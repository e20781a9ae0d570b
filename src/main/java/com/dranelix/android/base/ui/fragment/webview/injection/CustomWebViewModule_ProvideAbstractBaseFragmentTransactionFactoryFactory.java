/*
 * Dagger Factory that supplies an AbstractBaseFragmentTransactionFactory by calling
 * provideAbstractBaseFragmentTransactionFactory on the CustomWebViewModule it holds. get()
 * delegates to the static method, so each request calls the module again, with no caching at this
 * level.
 */
package com.dranelix.android.base.ui.fragment.webview.injection;

import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomWebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory
    implements Factory<AbstractBaseFragmentTransactionFactory> {
  private final CustomWebViewModule module;

  public CustomWebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory(
      CustomWebViewModule module) {
    this.module = module;
  }

  @Override
  public AbstractBaseFragmentTransactionFactory get() {
    return provideAbstractBaseFragmentTransactionFactory(module);
  }

  /**
   * Static creation helper, equivalent to the constructor with the same module.
   */
  public static CustomWebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory create(
      CustomWebViewModule module) {
    return new CustomWebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory(module);
  }

  public static AbstractBaseFragmentTransactionFactory provideAbstractBaseFragmentTransactionFactory(
      CustomWebViewModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideAbstractBaseFragmentTransactionFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

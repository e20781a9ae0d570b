/*
 * Dagger Factory that supplies an AbstractBaseFragmentTransactionFactory from WebViewModule. It
 * matches the CustomWebViewModule factory except for the module type it holds. get() calls the
 * module's provide method afresh on each request, without caching here.
 */
package com.dranelix.android.base.ui.fragment.webview.injection;

import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory
    implements Factory<AbstractBaseFragmentTransactionFactory> {
  private final WebViewModule module;

  public WebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory(WebViewModule module) {
    this.module = module;
  }

  @Override
  public AbstractBaseFragmentTransactionFactory get() {
    return provideAbstractBaseFragmentTransactionFactory(module);
  }

  /**
   * Static creation helper, equivalent to the constructor with the same module.
   */
  public static WebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory create(
      WebViewModule module) {
    return new WebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory(module);
  }

  public static AbstractBaseFragmentTransactionFactory provideAbstractBaseFragmentTransactionFactory(
      WebViewModule instance) {
    // A null return from the module is turned into a NullPointerException with this message,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideAbstractBaseFragmentTransactionFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

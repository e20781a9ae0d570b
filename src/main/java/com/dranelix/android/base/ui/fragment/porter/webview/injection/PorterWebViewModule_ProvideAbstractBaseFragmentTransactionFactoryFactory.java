/*
 * Exposes PorterWebViewModule's AbstractBaseFragmentTransactionFactory as a Dagger Factory. The
 * constructor or create stores the module, get() passes it to the static provide method, and that
 * method calls the module and throws if the module returns null.
 */
package com.dranelix.android.base.ui.fragment.porter.webview.injection;

import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PorterWebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory implements Factory<AbstractBaseFragmentTransactionFactory> {
  private final PorterWebViewModule module;

  public PorterWebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory(
      PorterWebViewModule module) {
    this.module = module;
  }

  @Override
  public AbstractBaseFragmentTransactionFactory get() {
    // Nothing is cached here: every get() calls the module method again, so whether instances are
    // shared is up to that method.
    return provideAbstractBaseFragmentTransactionFactory(module);
  }

  public static PorterWebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory create(
      PorterWebViewModule module) {
    return new PorterWebViewModule_ProvideAbstractBaseFragmentTransactionFactoryFactory(module);
  }

  public static AbstractBaseFragmentTransactionFactory provideAbstractBaseFragmentTransactionFactory(
      PorterWebViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAbstractBaseFragmentTransactionFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

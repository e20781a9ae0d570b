/*
 * Sets the BlockingFragment's factory field, typed BlockingPresenter.Factory, on a fragment that
 * already exists. injectMembers pulls one value from the provider, and injectFactory performs the
 * field write. The fragment's factory field must therefore be non-private and visible from this
 * package.
 */
package com.dranelix.android.blocking.update.view;

import com.dranelix.android.blocking.update.presenter.BlockingPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BlockingFragment_MembersInjector implements MembersInjector<BlockingFragment> {
  private final Provider<BlockingPresenter.Factory> factoryProvider;

  public BlockingFragment_MembersInjector(Provider<BlockingPresenter.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BlockingFragment> create(
      Provider<BlockingPresenter.Factory> factoryProvider) {
    return new BlockingFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(BlockingFragment instance) {
    // Asks the provider for a value on every injection, so injecting two fragments gives each one
    // whatever that provider returns per call.
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.blocking.update.view.BlockingFragment.factory")
  public static void injectFactory(BlockingFragment instance, BlockingPresenter.Factory factory) {
    // Direct field assignment: the field stays unset until a caller runs this injection.
    instance.factory = factory;
  }
}

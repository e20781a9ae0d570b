/*
 * Fills two fields of an already constructed DebugFragment through Dagger's MembersInjector
 * contract. create wraps the two providers, and injectMembers asks each provider for a value and
 * hands it to the matching static setter. The setters write the fields directly, so DebugFragment
 * must keep both fields non-private and in this package. The fragment's fields stay unset until
 * injectMembers has run on it.
 */
package com.dranelix.android.base.modularisation.debug.ui;

import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  private final Provider<DebugViewModelFactory> debugViewModelFactoryProvider;

  private final Provider<BlockingFeatureActions> blockingFeatureActionsProvider;

  public DebugFragment_MembersInjector(Provider<DebugViewModelFactory> debugViewModelFactoryProvider,
      Provider<BlockingFeatureActions> blockingFeatureActionsProvider) {
    this.debugViewModelFactoryProvider = debugViewModelFactoryProvider;
    this.blockingFeatureActionsProvider = blockingFeatureActionsProvider;
  }

  public static MembersInjector<DebugFragment> create(
      Provider<DebugViewModelFactory> debugViewModelFactoryProvider,
      Provider<BlockingFeatureActions> blockingFeatureActionsProvider) {
    return new DebugFragment_MembersInjector(debugViewModelFactoryProvider, blockingFeatureActionsProvider);
  }

  /**
   * Each call asks both providers again, so whether the fragment gets a fresh or a shared object
   * depends on the bindings behind them. The view-model factory is set before the blocking
   * actions.
   */
  @Override
  public void injectMembers(DebugFragment instance) {
    injectDebugViewModelFactory(instance, debugViewModelFactoryProvider.get());
    injectBlockingFeatureActions(instance, blockingFeatureActionsProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.modularisation.debug.ui.DebugFragment.debugViewModelFactory")
  public static void injectDebugViewModelFactory(DebugFragment instance,
      DebugViewModelFactory debugViewModelFactory) {
    instance.debugViewModelFactory = debugViewModelFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.modularisation.debug.ui.DebugFragment.blockingFeatureActions")
  public static void injectBlockingFeatureActions(DebugFragment instance,
      BlockingFeatureActions blockingFeatureActions) {
    instance.blockingFeatureActions = blockingFeatureActions;
  }
}

/*
 * Implements Dagger's Factory for DesignerOldPresenter.Factory. The constructor stores a members
 * injector and three providers. Each get() call pulls one value from each provider, passes them to
 * a new DesignerOldPresenter.Factory, and runs the members injector on that instance before
 * returning it. The static create method builds the same object from the same arguments.
 */
package com.dranelix.android.apps.ui.presenter.designer.legacy;

import com.dranelix.android.apps.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DesignerOldPresenter_Factory_Factory
    implements Factory<DesignerOldPresenter.Factory> {
  private final MembersInjector<DesignerOldPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public DesignerOldPresenter_Factory_Factory(
      MembersInjector<DesignerOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // These checks run only when Java assertions are enabled; when they are off, a null provider
    // is accepted here and fails later, at the first get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert adapterFactoryProvider != null;
    this.adapterFactoryProvider = adapterFactoryProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public DesignerOldPresenter.Factory get() {
    // Arguments follow the Factory constructor's order: handler, adapter factory, then
    // connectivity flow. That is not the order of this class's fields. Each call builds a separate
    // Factory instance.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new DesignerOldPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            adapterFactoryProvider.get(),
            connectivityStateFlowProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static Factory<DesignerOldPresenter.Factory> create(
      MembersInjector<DesignerOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<PinnedHeaderDesignerAdapter.Factory> adapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new DesignerOldPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        adapterFactoryProvider,
        connectivityStateFlowProvider);
  }
}

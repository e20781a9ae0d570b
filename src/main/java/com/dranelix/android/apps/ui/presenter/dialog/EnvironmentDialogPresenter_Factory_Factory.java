/*
 * Builds EnvironmentDialogPresenter.Factory objects for Dagger. The constructor stores one
 * MembersInjector and five Providers. Each get() call takes one value from every provider, passes
 * them to the Factory constructor in its parameter order, then runs member injection on the new
 * object and returns it. create() is a static entry point that leads to the same constructor.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnvironmentDialogPresenter_Factory_Factory implements Factory<EnvironmentDialogPresenter.Factory> {
  /**
   * Applies field and method injection to each Factory that get() constructs, after its
   * constructor has run.
   */
  private final MembersInjector<EnvironmentDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  /**
   * Each provider has its own type, so passing them to the Factory constructor in the wrong order
   * fails to compile instead of wiring the wrong dependency.
   */
  public EnvironmentDialogPresenter_Factory_Factory(
      MembersInjector<EnvironmentDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider) {
    // These asserts only run when the JVM has assertions enabled. Without that, a null provider is
    // stored silently and only fails at the first get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert environmentAppSettingProvider != null;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    assert appContextManagerProvider != null;
    this.appContextManagerProvider = appContextManagerProvider;
    assert itemSyncManagerProvider != null;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
  }

  @Override
  public EnvironmentDialogPresenter.Factory get() {
    // Nothing is cached: each call builds a new Factory and calls get() on all five providers.
    // Whether the dependencies are shared between calls depends on how those providers are scoped.
    // injectMembers hands back the same instance it was given.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new EnvironmentDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            environmentAppSettingProvider.get(),
            appContextManagerProvider.get(),
            itemSyncManagerProvider.get()));
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor, so it behaves the
   * same as calling the constructor directly.
   */
  public static Factory<EnvironmentDialogPresenter.Factory> create(
      MembersInjector<EnvironmentDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider) {
    return new EnvironmentDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        environmentAppSettingProvider,
        appContextManagerProvider,
        itemSyncManagerProvider);
  }
}

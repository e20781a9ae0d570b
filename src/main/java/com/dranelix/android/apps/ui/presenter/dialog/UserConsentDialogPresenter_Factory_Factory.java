/*
 * Builds UserConsentDialogPresenter.Factory objects for Dagger. It holds one Provider for each
 * constructor argument and a MembersInjector for the built object. Each get() call reads every
 * provider, constructs the factory, and then runs member injection on that instance before
 * returning it. The static create method is the entry point for building this object from the
 * seven inputs.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserConsentDialogPresenter_Factory_Factory implements Factory<UserConsentDialogPresenter.Factory> {
  /**
   * Runs after construction in get(), so any field or method injection on the factory sees an
   * already-built object.
   */
  private final MembersInjector<UserConsentDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

  public UserConsentDialogPresenter_Factory_Factory(MembersInjector<UserConsentDialogPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<AppSessionStore> appSessionStoreProvider, Provider<AppContextManager> appContextManagerProvider, Provider<ItemSyncManager> itemSyncManagerProvider, Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {  
    // These checks only execute when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored as is, and the failure shows up later as a NullPointerException inside
    // get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert appSessionStoreProvider != null;
    this.appSessionStoreProvider = appSessionStoreProvider;
    assert appContextManagerProvider != null;
    this.appContextManagerProvider = appContextManagerProvider;
    assert itemSyncManagerProvider != null;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    assert enableSmartLockAppSettingProvider != null;
    this.enableSmartLockAppSettingProvider = enableSmartLockAppSettingProvider;
  }

  @Override
  public UserConsentDialogPresenter.Factory get() {  
    // Provider values are read in the factory constructor's parameter order: exception handler,
    // connectivity flow, session store, context manager, item sync manager, smart-lock setting.
    // Every call asks each provider again, so whether instances are shared depends on how each
    // provider is scoped. injectMembers returns the same instance it was given, after injecting
    // it.
    return MembersInjectors.injectMembers(factoryMembersInjector, new UserConsentDialogPresenter.Factory(uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get(), appSessionStoreProvider.get(), appContextManagerProvider.get(), itemSyncManagerProvider.get(), enableSmartLockAppSettingProvider.get()));
  }

  /**
   * Takes the same seven arguments, in the same order, as the constructor and only forwards them
   * to it.
   */
  public static Factory<UserConsentDialogPresenter.Factory> create(MembersInjector<UserConsentDialogPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<AppSessionStore> appSessionStoreProvider, Provider<AppContextManager> appContextManagerProvider, Provider<ItemSyncManager> itemSyncManagerProvider, Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {  
    return new UserConsentDialogPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, appSessionStoreProvider, appContextManagerProvider, itemSyncManagerProvider, enableSmartLockAppSettingProvider);
  }
}

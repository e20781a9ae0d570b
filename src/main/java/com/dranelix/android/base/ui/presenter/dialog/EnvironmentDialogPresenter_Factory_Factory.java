/*
 * Builds EnvironmentDialogPresenter.Factory instances for the dependency graph from eight
 * providers. These are connectivity state, legacy and current environment settings, the app
 * context manager, the item sync manager, the brand, the dependency refresher and blocking feature
 * actions. create binds the providers once; get resolves every one on each call and hands them to
 * newInstance. newInstance passes them, unchanged and in the same order, to the presenter
 * factory's constructor. That fixed order is shared by the fields, the constructor, create, get
 * and newInstance. A dependency added to the presenter factory must be added in the same position
 * in each of them.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.core.DaggerDependencyRefresher;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.EnvironmentLegacyAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentDialogPresenter_Factory_Factory implements Factory<EnvironmentDialogPresenter.Factory> {
  /**
   * Each field holds a provider, not a value, so resolution is deferred until get runs.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * The legacy and current environment settings are separate providers and stay in this order:
   * legacy first, current second.
   */
  private final Provider<EnvironmentLegacyAppSetting> environmentLegacyAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider;

  private final Provider<BlockingFeatureActions> blockingFeatureActionsProvider;

  /**
   * Only stores the providers; none is resolved here, so building this object does no work in the
   * dependencies.
   */
  public EnvironmentDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EnvironmentLegacyAppSetting> environmentLegacyAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider, Provider<Brand> brandProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider,
      Provider<BlockingFeatureActions> blockingFeatureActionsProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.environmentLegacyAppSettingProvider = environmentLegacyAppSettingProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.brandProvider = brandProvider;
    this.daggerDependencyRefresherProvider = daggerDependencyRefresherProvider;
    this.blockingFeatureActionsProvider = blockingFeatureActionsProvider;
  }

  @Override
  public EnvironmentDialogPresenter.Factory get() {
    // All eight providers are called in declaration order on every get, and the results go to
    // newInstance. Each call returns a new Factory.
    return newInstance(connectivityStateFlowProvider.get(), environmentLegacyAppSettingProvider.get(), environmentAppSettingProvider.get(), appContextManagerProvider.get(), itemSyncManagerProvider.get(), brandProvider.get(), daggerDependencyRefresherProvider.get(), blockingFeatureActionsProvider.get());
  }

  public static EnvironmentDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<EnvironmentLegacyAppSetting> environmentLegacyAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider, Provider<Brand> brandProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider,
      Provider<BlockingFeatureActions> blockingFeatureActionsProvider) {
    // Static entry point that the container uses. It takes the providers in the same order as the
    // constructor.
    return new EnvironmentDialogPresenter_Factory_Factory(connectivityStateFlowProvider, environmentLegacyAppSettingProvider, environmentAppSettingProvider, appContextManagerProvider, itemSyncManagerProvider, brandProvider, daggerDependencyRefresherProvider, blockingFeatureActionsProvider);
  }

  public static EnvironmentDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      EnvironmentLegacyAppSetting environmentLegacyAppSetting,
      EnvironmentAppSetting environmentAppSetting, AppContextManager appContextManager,
      ItemSyncManager itemSyncManager, Brand brand,
      DaggerDependencyRefresher daggerDependencyRefresher,
      BlockingFeatureActions blockingFeatureActions) {
    // The presenter factory receives the values exactly as passed, with no null checks here.
    // Swapping two arguments of the same type would compile only if their types matched, which
    // none of these do.
    return new EnvironmentDialogPresenter.Factory(connectivityStateFlow, environmentLegacyAppSetting, environmentAppSetting, appContextManager, itemSyncManager, brand, daggerDependencyRefresher, blockingFeatureActions);
  }
}

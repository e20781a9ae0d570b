/*
 * Dagger factory that supplies WishListOldPresenter.Factory. It holds one Provider per dependency
 * of that class's injected constructor. On each get() it asks every provider for a value, in
 * constructor order, and passes them to newInstance, which calls the constructor. No instance is
 * cached here, so each get() returns a new Factory; any sharing of the dependencies comes only
 * from the providers. The static create builds this provider-backed factory, while newInstance
 * builds the presenter factory directly from ready values.
 */
package com.dranelix.android.base.ui.presenter.wish_list.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.utils.StateManager;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every provider field below is final and set once in the constructor, in the same order as the
 * WishListOldPresenter.Factory constructor parameters.
 */
public final class WishListOldPresenter_Factory_Factory implements Factory<WishListOldPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<WishListOldAdapter.Factory> wishListAdapterFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Only stores the providers; none is asked for a value until get() is called.
   */
  public WishListOldPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<WishListOldAdapter.Factory> wishListAdapterFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.wishListAdapterFactoryProvider = wishListAdapterFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.brandProvider = brandProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Static entry point equal to calling the constructor with the same ten providers.
   */
  public static WishListOldPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<WishListOldAdapter.Factory> wishListAdapterFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new WishListOldPresenter_Factory_Factory(connectivityStateFlowProvider, wishListAdapterFactoryProvider, sessionManagerProvider, accountLastSignedAppSettingProvider, accountAppSettingProvider, accountChangedStateFlowProvider, stateManagerProvider, imageUrlFactoryProvider, brandProvider, appTrackerProvider);
  }

  /**
   * Builds the presenter factory straight from resolved values, skipping the providers; get()
   * delegates here.
   */
  public static WishListOldPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      WishListOldAdapter.Factory wishListAdapterFactory, SessionManager sessionManager,
      AccountLastSignedAppSetting accountLastSignedAppSetting,
      AccountAppSetting accountAppSetting, AccountChangedStateFlow accountChangedStateFlow,
      StateManager stateManager, ImageUrlFactory imageUrlFactory, Brand brand,
      TrackerFacade appTracker) {
    return new WishListOldPresenter.Factory(connectivityStateFlow, wishListAdapterFactory, sessionManager, accountLastSignedAppSetting, accountAppSetting, accountChangedStateFlow, stateManager, imageUrlFactory, brand, appTracker);
  }

  /**
   * Each call resolves all ten providers again and returns a fresh WishListOldPresenter.Factory
   * built from those values.
   */
  @Override
  public WishListOldPresenter.Factory get() {
    return newInstance(connectivityStateFlowProvider.get(), wishListAdapterFactoryProvider.get(), sessionManagerProvider.get(), accountLastSignedAppSettingProvider.get(), accountAppSettingProvider.get(), accountChangedStateFlowProvider.get(), stateManagerProvider.get(), imageUrlFactoryProvider.get(), brandProvider.get(), appTrackerProvider.get());
  }
}

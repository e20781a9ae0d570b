/*
 * Supplies a WishListOldPresenter.Factory to Dagger by resolving ten dependencies and handing
 * them, with the PresenterModule, to the module's provideWishListPresenterFactory. Among these
 * dependencies are the session manager, two account settings, the Brand and the tracker. The
 * constructor and create only store the providers. get() resolves them in the listed order on
 * every call and forwards the values to the static provideWishListPresenterFactory, which can also
 * be used directly and which refuses a null module result. The class keeps no state besides these
 * references.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.android.base.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.wish_list.legacy.WishListOldPresenter;
import com.dranelix.android.base.utils.StateManager;
import com.dranelix.android.base.utils.tracking.TrackerWrapper;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideWishListPresenterFactoryFactory implements Factory<WishListOldPresenter.Factory> {
  /**
   * Module whose provideWishListPresenterFactory builds the result; it is called once per get().
   */
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<WishListOldAdapter.Factory> wishListAdapterFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  /**
   * Supplies the Brand value, passed to the module as its ninth argument.
   */
  private final Provider<Brand> brandProvider;

  /**
   * Supplies the TrackerWrapper given to the module as trackerWrapper, its last argument.
   */
  private final Provider<TrackerWrapper> appTrackerProvider;

  public PresenterModule_ProvideWishListPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<WishListOldAdapter.Factory> wishListAdapterFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<StateManager> stateManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<Brand> brandProvider, Provider<TrackerWrapper> appTrackerProvider) {
    // Records the providers only; no session, setting or flow is obtained here.
    this.module = module;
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
   * Builds a new factory on every call; no result is held between calls.
   */
  @Override
  public WishListOldPresenter.Factory get() {
    // Providers are resolved left to right in this order; if one throws, the rest are not asked
    // and the module is not called.
    return provideWishListPresenterFactory(module, connectivityStateFlowProvider.get(), wishListAdapterFactoryProvider.get(), sessionManagerProvider.get(), accountLastSignedAppSettingProvider.get(), accountAppSettingProvider.get(), accountChangedStateFlowProvider.get(), stateManagerProvider.get(), imageUrlFactoryProvider.get(), brandProvider.get(), appTrackerProvider.get());
  }

  /**
   * Static wrapper over the constructor; it resolves nothing.
   */
  public static PresenterModule_ProvideWishListPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<WishListOldAdapter.Factory> wishListAdapterFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<StateManager> stateManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<Brand> brandProvider, Provider<TrackerWrapper> appTrackerProvider) {
    return new PresenterModule_ProvideWishListPresenterFactoryFactory(module, connectivityStateFlowProvider, wishListAdapterFactoryProvider, sessionManagerProvider, accountLastSignedAppSettingProvider, accountAppSettingProvider, accountChangedStateFlowProvider, stateManagerProvider, imageUrlFactoryProvider, brandProvider, appTrackerProvider);
  }

  /**
   * Accepts already resolved values; their order must follow the parameters of the module method
   * it calls, one for one.
   */
  public static WishListOldPresenter.Factory provideWishListPresenterFactory(PresenterModule module,
      ConnectivityStateFlow connectivityStateFlow, WishListOldAdapter.Factory wishListAdapterFactory,
      SessionManager sessionManager, AccountLastSignedAppSetting accountLastSignedAppSetting,
      AccountAppSetting accountAppSetting, AccountChangedStateFlow accountChangedStateFlow,
      StateManager stateManager, ImageUrlFactory imageUrlFactory, Brand brand,
      TrackerWrapper trackerWrapper) {
    // A null from the module makes Dagger's Preconditions.checkNotNull throw a
    // NullPointerException with this message; a non-null result is returned unchanged.
    return Preconditions.checkNotNull(module.provideWishListPresenterFactory(connectivityStateFlow, wishListAdapterFactory, sessionManager, accountLastSignedAppSetting, accountAppSetting, accountChangedStateFlow, stateManager, imageUrlFactory, brand, trackerWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

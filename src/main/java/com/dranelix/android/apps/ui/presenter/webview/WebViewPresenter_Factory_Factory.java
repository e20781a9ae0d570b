/*
 * Supplies WebViewPresenter.Factory instances to a Dagger object graph. It keeps seven providers
 * and a members injector. Each get() asks every provider once, in field order, builds a new
 * WebViewPresenter.Factory from the results, and runs the members injector on it before returning.
 * No argument is deferred, so every dependency, including the WcsCookieManager, is obtained when
 * get() runs.
 */
package com.dranelix.android.apps.ui.presenter.webview;

import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagPriceAppSetting;
import com.dranelix.android.apps.ui.flow.bag.BagNewFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebViewPresenter_Factory_Factory implements Factory<WebViewPresenter.Factory> {
  private final MembersInjector<WebViewPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<UserChangedStateFlow> userChangedStateFlowProvider;

  /**
   * get() calls this provider for each new factory, so whether factories share one
   * WcsCookieManager depends on how the graph binds it.
   */
  private final Provider<WcsCookieManager> cookieManagerProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<BagPriceAppSetting> bagPriceAppSettingProvider;

  private final Provider<BagNewFlow> getBagFlowProvider;

  public WebViewPresenter_Factory_Factory(
      MembersInjector<WebViewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<WcsCookieManager> cookieManagerProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagPriceAppSetting> bagPriceAppSettingProvider,
      Provider<BagNewFlow> getBagFlowProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored
    // without a check.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert userChangedStateFlowProvider != null;
    this.userChangedStateFlowProvider = userChangedStateFlowProvider;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
    assert bagCountAppSettingProvider != null;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    assert bagPriceAppSettingProvider != null;
    this.bagPriceAppSettingProvider = bagPriceAppSettingProvider;
    assert getBagFlowProvider != null;
    this.getBagFlowProvider = getBagFlowProvider;
  }

  /**
   * Returns a new WebViewPresenter.Factory on every call. If a provider throws, the exception
   * leaves get() and nothing is returned.
   */
  @Override
  public WebViewPresenter.Factory get() {
    // The members injector runs after the constructor, so any members it sets are present only
    // once get() returns.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new WebViewPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            userChangedStateFlowProvider.get(),
            cookieManagerProvider.get(),
            bagCountAppSettingProvider.get(),
            bagPriceAppSettingProvider.get(),
            getBagFlowProvider.get()));
  }

  /**
   * Forwards its arguments unchanged to the constructor, so its parameter order must stay aligned
   * with both the constructor and get().
   */
  public static Factory<WebViewPresenter.Factory> create(
      MembersInjector<WebViewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<WcsCookieManager> cookieManagerProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagPriceAppSetting> bagPriceAppSettingProvider,
      Provider<BagNewFlow> getBagFlowProvider) {
    return new WebViewPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, userChangedStateFlowProvider, cookieManagerProvider, bagCountAppSettingProvider, bagPriceAppSettingProvider, getBagFlowProvider);
  }
}

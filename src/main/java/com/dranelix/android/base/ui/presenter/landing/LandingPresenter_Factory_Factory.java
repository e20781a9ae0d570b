/*
 * Dagger provider that builds LandingPresenter.Factory directly through its constructor, without
 * going through FlavourPresenterModule. It keeps one Provider per constructor argument and reads
 * them only when get() is called, so each get() returns a new factory built from the values
 * current at that moment. create and newInstance are static helpers for the same construction.
 */
package com.dranelix.android.base.ui.presenter.landing;

import com.dranelix.android.base.ui.flow.content.ContentItemsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.persistence.settings.SaleAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingPresenter_Factory_Factory implements Factory<LandingPresenter.Factory> {
  /**
   * One Provider per LandingPresenter.Factory constructor argument, held in the same order as the
   * constructor's parameters.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider;

  private final Provider<ContentItemsFlow.Factory> contentItemsFlowFactoryProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  public LandingPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      Provider<ContentItemsFlow.Factory> contentItemsFlowFactoryProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.saleAvailableStateFlowProvider = saleAvailableStateFlowProvider;
    this.contentItemsFlowFactoryProvider = contentItemsFlowFactoryProvider;
    this.saleAppSettingProvider = saleAppSettingProvider;
  }

  @Override
  public LandingPresenter.Factory get() {
    // The four Providers are read in constructor order; unlike the module-based provider, no null
    // check is applied to the result.
    return newInstance(connectivityStateFlowProvider.get(), saleAvailableStateFlowProvider.get(), contentItemsFlowFactoryProvider.get(), saleAppSettingProvider.get());
  }

  public static LandingPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      Provider<ContentItemsFlow.Factory> contentItemsFlowFactoryProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    return new LandingPresenter_Factory_Factory(connectivityStateFlowProvider, saleAvailableStateFlowProvider, contentItemsFlowFactoryProvider, saleAppSettingProvider);
  }

  /**
   * Skips the Providers entirely, so code that already holds the four values can build the factory
   * directly.
   */
  public static LandingPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, SaleAvailableStateFlow saleAvailableStateFlow,
      ContentItemsFlow.Factory contentItemsFlowFactory, SaleAppSetting saleAppSetting) {
    return new LandingPresenter.Factory(connectivityStateFlow, saleAvailableStateFlow, contentItemsFlowFactory, saleAppSetting);
  }
}

/*
 * Provider that Dagger asks for a LandingPresenter.Factory through FlavourPresenterModule. It
 * keeps the module instance and one Provider per dependency. get() reads each Provider at call
 * time and passes the values to the module method through the static
 * provideLandingPresenterFactory, which refuses a null result. create and the constructor are two
 * equivalent ways to build this object.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.flow.content.ContentItemsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.base.ui.presenter.landing.LandingPresenter;
import com.dranelix.persistence.settings.SaleAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavourPresenterModule_ProvideLandingPresenterFactoryFactory
    implements Factory<LandingPresenter.Factory> {
  /**
   * Module whose provideLandingPresenterFactory is invoked on every get().
   */
  private final FlavourPresenterModule module;

  /**
   * The Providers are only read inside get(), so no dependency is resolved while this object is
   * being built.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider;

  private final Provider<ContentItemsFlow.Factory> contentItemsFlowFactoryProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  public FlavourPresenterModule_ProvideLandingPresenterFactoryFactory(
      FlavourPresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      Provider<ContentItemsFlow.Factory> contentItemsFlowFactoryProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.saleAvailableStateFlowProvider = saleAvailableStateFlowProvider;
    this.contentItemsFlowFactoryProvider = contentItemsFlowFactoryProvider;
    this.saleAppSettingProvider = saleAppSettingProvider;
  }

  @Override
  public LandingPresenter.Factory get() {
    // Each call reads all four Providers in the order the module method expects its arguments.
    // Because the module method has no scope, each call returns a fresh LandingPresenter.Factory.
    return provideLandingPresenterFactory(module, connectivityStateFlowProvider.get(), saleAvailableStateFlowProvider.get(), contentItemsFlowFactoryProvider.get(), saleAppSettingProvider.get());
  }

  public static FlavourPresenterModule_ProvideLandingPresenterFactoryFactory create(
      FlavourPresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SaleAvailableStateFlow> saleAvailableStateFlowProvider,
      Provider<ContentItemsFlow.Factory> contentItemsFlowFactoryProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    return new FlavourPresenterModule_ProvideLandingPresenterFactoryFactory(module, connectivityStateFlowProvider, saleAvailableStateFlowProvider, contentItemsFlowFactoryProvider, saleAppSettingProvider);
  }

  /**
   * Static entry point that can be used without any Providers. If the module method returns null,
   * Preconditions.checkNotNull throws a NullPointerException with the given message instead of
   * passing null into the graph.
   */
  public static LandingPresenter.Factory provideLandingPresenterFactory(
      FlavourPresenterModule instance, ConnectivityStateFlow connectivityStateFlow,
      SaleAvailableStateFlow saleAvailableStateFlow,
      ContentItemsFlow.Factory contentItemsFlowFactory, SaleAppSetting saleAppSetting) {
    return Preconditions.checkNotNull(instance.provideLandingPresenterFactory(connectivityStateFlow, saleAvailableStateFlow, contentItemsFlowFactory, saleAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}

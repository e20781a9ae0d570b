/*
 * Supplies PreRegistrationPresenter.Factory instances through Dagger's Factory interface. It holds
 * one provider per constructor argument of that factory; get asks each provider in turn and passes
 * the five values to newInstance, so each call builds a fresh factory. The static create wraps a
 * set of providers in this class, and newInstance lets callers build the factory from plain
 * values.
 */
package com.dranelix.android.base.ui.presenter.pre_registration;

import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreRegistrationPresenter_Factory_Factory implements Factory<PreRegistrationPresenter.Factory> {
  /**
   * The providers follow the order of the factory's constructor: connectivity flow, preference
   * flow factory, designer lookup factory, account setting and session manager.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider;

  private final Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public PreRegistrationPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider,
      Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.setDesignerPreferencesFlowFactoryProvider = setDesignerPreferencesFlowFactoryProvider;
    this.designerByKeyFlowFactoryProvider = designerByKeyFlowFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PreRegistrationPresenter.Factory get() {
    // Providers are read in argument order on every call and nothing is cached, so whether values
    // are shared depends on the providers passed in.
    return newInstance(
        connectivityStateFlowProvider.get(),
        setDesignerPreferencesFlowFactoryProvider.get(),
        designerByKeyFlowFactoryProvider.get(),
        accountAppSettingProvider.get(),
        sessionManagerProvider.get());
  }

  public static PreRegistrationPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider,
      Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Stores the providers only; nothing is resolved until get is called.
    return new PreRegistrationPresenter_Factory_Factory(connectivityStateFlowProvider, setDesignerPreferencesFlowFactoryProvider, designerByKeyFlowFactoryProvider, accountAppSettingProvider, sessionManagerProvider);
  }

  public static PreRegistrationPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory,
      DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory, AccountAppSetting accountAppSetting,
      SessionManager sessionManager) {
    // Passes the values straight to the injected constructor in the same order.
    return new PreRegistrationPresenter.Factory(connectivityStateFlow, setDesignerPreferencesFlowFactory, designerByKeyFlowFactory, accountAppSetting, sessionManager);
  }
}

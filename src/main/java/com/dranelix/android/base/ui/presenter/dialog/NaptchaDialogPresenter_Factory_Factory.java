/*
 * Supplies NaptchaDialogPresenter.Factory to Dagger from five dependencies. They are the
 * connectivity flow, factories for the naptcha get and verify flows, the new language setting and
 * the tracker. get() resolves all five providers and forwards them to newInstance, which calls the
 * Factory constructor; create wraps a set of providers without resolving them. The flow factories
 * rather than flows are passed along, so the presenter Factory receives something it can build
 * flows from.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.NaptchaGetFlow;
import com.dranelix.android.base.ui.flow.user.NaptchaVerifyFlow;
import com.dranelix.persistence.settings.LanguageNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NaptchaDialogPresenter_Factory_Factory implements Factory<NaptchaDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Resolves to a NaptchaGetFlow.Factory itself, not to a flow instance.
   */
  private final Provider<NaptchaGetFlow.Factory> naptchaGetFlowFactoryProvider;

  private final Provider<NaptchaVerifyFlow.Factory> naptchaVerifyFlowFactoryProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public NaptchaDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NaptchaGetFlow.Factory> naptchaGetFlowFactoryProvider,
      Provider<NaptchaVerifyFlow.Factory> naptchaVerifyFlowFactoryProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.naptchaGetFlowFactoryProvider = naptchaGetFlowFactoryProvider;
    this.naptchaVerifyFlowFactoryProvider = naptchaVerifyFlowFactoryProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public NaptchaDialogPresenter.Factory get() {
    // All five providers are queried on every call, in the order newInstance expects.
    return newInstance(connectivityStateFlowProvider.get(), naptchaGetFlowFactoryProvider.get(), naptchaVerifyFlowFactoryProvider.get(), languageNewAppSettingProvider.get(), appTrackerProvider.get());
  }

  public static NaptchaDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NaptchaGetFlow.Factory> naptchaGetFlowFactoryProvider,
      Provider<NaptchaVerifyFlow.Factory> naptchaVerifyFlowFactoryProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new NaptchaDialogPresenter_Factory_Factory(connectivityStateFlowProvider, naptchaGetFlowFactoryProvider, naptchaVerifyFlowFactoryProvider, languageNewAppSettingProvider, appTrackerProvider);
  }

  /**
   * Builds the Factory from values already in hand; the parameter order mirrors the Factory
   * constructor.
   */
  public static NaptchaDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, NaptchaGetFlow.Factory naptchaGetFlowFactory,
      NaptchaVerifyFlow.Factory naptchaVerifyFlowFactory,
      LanguageNewAppSetting languageNewAppSetting, TrackerFacade appTracker) {
    return new NaptchaDialogPresenter.Factory(connectivityStateFlow, naptchaGetFlowFactory, naptchaVerifyFlowFactory, languageNewAppSetting, appTracker);
  }
}

/*
 * Supplies DeviceLanguageChangedNewPresenter.Factory instances to the dependency graph. Each is
 * built from a connectivity state flow and a LanguageManagementSetting. create binds the two
 * providers once, get resolves both on every call, and newInstance passes them in constructor
 * order to the presenter factory.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.settings.LanguageManagementSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLanguageChangedNewPresenter_Factory_Factory implements Factory<DeviceLanguageChangedNewPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  public DeviceLanguageChangedNewPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.languageManagementSettingProvider = languageManagementSettingProvider;
  }

  @Override
  public DeviceLanguageChangedNewPresenter.Factory get() {
    // Both providers are read on each call, so repeated calls give separate Factory objects.
    return newInstance(connectivityStateFlowProvider.get(), languageManagementSettingProvider.get());
  }

  public static DeviceLanguageChangedNewPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider) {
    return new DeviceLanguageChangedNewPresenter_Factory_Factory(connectivityStateFlowProvider, languageManagementSettingProvider);
  }

  public static DeviceLanguageChangedNewPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      LanguageManagementSetting languageManagementSetting) {
    // Argument order must match the presenter factory's constructor: connectivity first, then the
    // language setting.
    return new DeviceLanguageChangedNewPresenter.Factory(connectivityStateFlow, languageManagementSetting);
  }
}

/*
 * Supplies NotificationSettingsDialogPresenter.Factory to Dagger. It keeps one provider for each
 * of the factory's three constructor arguments and a members injector for the finished factory. On
 * each get it pulls a value from every provider, constructs the factory and lets the members
 * injector fill any injectable fields before returning it. The static create method only forwards
 * its four arguments to the constructor.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.core.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationSettingsDialogPresenter_Factory_Factory
    implements Factory<NotificationSettingsDialogPresenter.Factory> {
  private final MembersInjector<NotificationSettingsDialogPresenter.Factory> factoryMembersInjector;
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
  private final Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider;

  public NotificationSettingsDialogPresenter_Factory_Factory(
      MembersInjector<NotificationSettingsDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider) {
    // Every argument is asserted non-null before being stored. These checks run only with
    // assertions enabled, so in a normal run a null provider is kept and fails at the first get.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert notificationPreferenceAppSettingProvider != null;
    this.notificationPreferenceAppSettingProvider = notificationPreferenceAppSettingProvider;
  }

  @Override
  public NotificationSettingsDialogPresenter.Factory get() {
    // Values are pulled in the Factory constructor's order: exception handler, connectivity flow,
    // then notification preference setting. Each get builds a new factory instance around whatever
    // the providers return.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new NotificationSettingsDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            notificationPreferenceAppSettingProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks beyond the constructor's
   * asserts.
   */
  public static Factory<NotificationSettingsDialogPresenter.Factory> create(
      MembersInjector<NotificationSettingsDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider) {
    return new NotificationSettingsDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        notificationPreferenceAppSettingProvider);
  }
}

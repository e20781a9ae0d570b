/*
 * Dagger factory for ServiceMessagesSateChangedStateFlow: each get obtains the preference-change
 * stream and ServiceMessagesStateAppSetting from their providers, builds the flow, and runs the
 * members injector on it before returning it. The factory keeps only providers, never a built
 * flow, so every get yields a new one.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesStateAppSetting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class ServiceMessagesSateChangedStateFlow_Factory implements Factory<ServiceMessagesSateChangedStateFlow> {
  /**
   * Receives each flow only after its constructor has subscribed to the preference stream.
   */
  private final MembersInjector<ServiceMessagesSateChangedStateFlow> serviceMessagesSateChangedStateFlowMembersInjector;

  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider;

  public ServiceMessagesSateChangedStateFlow_Factory(
      MembersInjector<ServiceMessagesSateChangedStateFlow> serviceMessagesSateChangedStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider) {
    // Asserts run only with assertions enabled; otherwise a null is stored and fails once get
    // dereferences it.
    assert serviceMessagesSateChangedStateFlowMembersInjector != null;
    this.serviceMessagesSateChangedStateFlowMembersInjector = serviceMessagesSateChangedStateFlowMembersInjector;
    assert preferenceObservableProvider != null;
    this.preferenceObservableProvider = preferenceObservableProvider;
    assert serviceMessagesStateAppSettingProvider != null;
    this.serviceMessagesStateAppSettingProvider = serviceMessagesStateAppSettingProvider;
  }

  @Override
  public ServiceMessagesSateChangedStateFlow get() {
    // Each call adds one more subscription to the shared preference stream, since the constructor
    // subscribes before injection.
    return MembersInjectors.injectMembers(
        serviceMessagesSateChangedStateFlowMembersInjector,
        new ServiceMessagesSateChangedStateFlow(
            preferenceObservableProvider.get(), serviceMessagesStateAppSettingProvider.get()));
  }

  /**
   * Static route to the same constructor, typed as the Factory interface.
   */
  public static Factory<ServiceMessagesSateChangedStateFlow> create(
      MembersInjector<ServiceMessagesSateChangedStateFlow> serviceMessagesSateChangedStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider) {
    return new ServiceMessagesSateChangedStateFlow_Factory(
        serviceMessagesSateChangedStateFlowMembersInjector,
        preferenceObservableProvider,
        serviceMessagesStateAppSettingProvider);
  }
}

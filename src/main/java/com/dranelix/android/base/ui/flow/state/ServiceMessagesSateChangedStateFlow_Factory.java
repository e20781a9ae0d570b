/*
 * Supplies ServiceMessagesSateChangedStateFlow objects to Dagger. The factory keeps two Providers
 * from construction, and each get() asks both for a value and passes them, in constructor order,
 * to newInstance. create wraps existing Providers in a factory. newInstance skips the Providers
 * and builds a flow directly from values the caller already has.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.ServiceMessagesStateAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class ServiceMessagesSateChangedStateFlow_Factory implements Factory<ServiceMessagesSateChangedStateFlow> {
    /**
     * Source of the preference Observable<String>, which becomes the flow's first constructor
     * argument.
     */
    private final Provider<Observable<String>> preferenceObservableProvider;

    private final Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider;

    public ServiceMessagesSateChangedStateFlow_Factory(
            Provider<Observable<String>> preferenceObservableProvider,
            Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider) {
        this.preferenceObservableProvider = preferenceObservableProvider;
        this.serviceMessagesStateAppSettingProvider = serviceMessagesStateAppSettingProvider;
    }

    @Override
    public ServiceMessagesSateChangedStateFlow get() {
        // Both Providers are asked again on every call, and newInstance always uses new, so each
        // get() returns a distinct flow object.
        return newInstance(preferenceObservableProvider.get(), serviceMessagesStateAppSettingProvider.get());
    }

    public static ServiceMessagesSateChangedStateFlow_Factory create(
            Provider<Observable<String>> preferenceObservableProvider,
            Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider) {
        return new ServiceMessagesSateChangedStateFlow_Factory(preferenceObservableProvider, serviceMessagesStateAppSettingProvider);
    }

    /**
     * The argument order must match the flow's constructor: the preference Observable comes first
     * and the setting second.
     */
    public static ServiceMessagesSateChangedStateFlow newInstance(Observable<String> preferenceObservable,
            ServiceMessagesStateAppSetting serviceMessagesStateAppSetting) {
        return new ServiceMessagesSateChangedStateFlow(preferenceObservable, serviceMessagesStateAppSetting);
    }
}

/*
 * Dagger factory for NotificationUnregisterDeviceFactory, built like its register counterpart from
 * a single InternalNotificationClient provider. get pulls a client from the provider each time it
 * runs and constructs a new NotificationUnregisterDeviceFactory through newInstance. create is the
 * entry point the component uses to obtain this factory, while newInstance accepts an already
 * resolved client.
 */
package com.obrario.delivery.request;

import com.obrario.delivery.InternalNotificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUnregisterDeviceFactory_Factory implements Factory<NotificationUnregisterDeviceFactory> {
    private final Provider<InternalNotificationClient> internalClientProvider;

    public NotificationUnregisterDeviceFactory_Factory(Provider<InternalNotificationClient> internalClientProvider) {
        this.internalClientProvider = internalClientProvider;
    }

    public static NotificationUnregisterDeviceFactory_Factory create(Provider<InternalNotificationClient> internalClientProvider) {
        return new NotificationUnregisterDeviceFactory_Factory(internalClientProvider);
    }

    public static NotificationUnregisterDeviceFactory newInstance(InternalNotificationClient internalNotificationClient) {
        return new NotificationUnregisterDeviceFactory(internalNotificationClient);
    }

    @Override // javax.inject.Provider
    public NotificationUnregisterDeviceFactory get() {
        // Each call yields a fresh instance; any sharing of the client depends only on what the
        // provider returns.
        return newInstance(this.internalClientProvider.get());
    }
}

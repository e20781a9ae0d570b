/*
 * Dagger factory for NotificationRegisterDeviceFactory, whose only dependency is an
 * InternalNotificationClient. The stored provider is read inside get, which passes the client to
 * newInstance and so builds a new NotificationRegisterDeviceFactory per call. The static create
 * and newInstance methods give the generated graph, or a test, a way to build either the factory
 * or the product without injection.
 */
package com.obrario.delivery.request;

import com.obrario.delivery.InternalNotificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRegisterDeviceFactory_Factory implements Factory<NotificationRegisterDeviceFactory> {
    private final Provider<InternalNotificationClient> internalClientProvider;

    public NotificationRegisterDeviceFactory_Factory(Provider<InternalNotificationClient> internalClientProvider) {
        this.internalClientProvider = internalClientProvider;
    }

    public static NotificationRegisterDeviceFactory_Factory create(Provider<InternalNotificationClient> internalClientProvider) {
        return new NotificationRegisterDeviceFactory_Factory(internalClientProvider);
    }

    public static NotificationRegisterDeviceFactory newInstance(InternalNotificationClient internalNotificationClient) {
        return new NotificationRegisterDeviceFactory(internalNotificationClient);
    }

    @Override // javax.inject.Provider
    public NotificationRegisterDeviceFactory get() {
        // No caching happens here: two get calls give two distinct objects.
        return newInstance(this.internalClientProvider.get());
    }
}

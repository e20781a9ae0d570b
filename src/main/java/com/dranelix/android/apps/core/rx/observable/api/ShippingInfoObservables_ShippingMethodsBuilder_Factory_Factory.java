/*
 * Supplies ShippingInfoObservables.ShippingMethodsBuilder.Factory instances to the Dagger graph by
 * taking a GetShippingMethodsFactory from a Provider and passing it to the Factory constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.shippingmethods.getshippingmethods.GetShippingMethodsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingInfoObservables_ShippingMethodsBuilder_Factory_Factory implements Factory<ShippingInfoObservables.ShippingMethodsBuilder.Factory> {
    private final Provider<GetShippingMethodsFactory> getShippingMethodsFactoryProvider;

    public ShippingInfoObservables_ShippingMethodsBuilder_Factory_Factory(Provider<GetShippingMethodsFactory> getShippingMethodsFactoryProvider) {
        // This assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException on the first get().
        assert getShippingMethodsFactoryProvider != null;
        this.getShippingMethodsFactoryProvider = getShippingMethodsFactoryProvider;
    }

    @Override
    public ShippingInfoObservables.ShippingMethodsBuilder.Factory get() {
        // Each call creates a new Factory and asks the provider again.
        return new ShippingInfoObservables.ShippingMethodsBuilder.Factory(getShippingMethodsFactoryProvider.get());
    }

    public static Factory<ShippingInfoObservables.ShippingMethodsBuilder.Factory> create(Provider<GetShippingMethodsFactory> getShippingMethodsFactoryProvider) {
        return new ShippingInfoObservables_ShippingMethodsBuilder_Factory_Factory(getShippingMethodsFactoryProvider);
    }
}

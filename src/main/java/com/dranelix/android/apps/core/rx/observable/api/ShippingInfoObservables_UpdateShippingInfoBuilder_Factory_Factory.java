/*
 * Supplies ShippingInfoObservables.UpdateShippingInfoBuilder.Factory instances to the Dagger graph
 * by taking an UpdateShippingInfoFactory from a Provider and passing it to the Factory
 * constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingInfoObservables_UpdateShippingInfoBuilder_Factory_Factory implements Factory<ShippingInfoObservables.UpdateShippingInfoBuilder.Factory> {
    private final Provider<UpdateShippingInfoFactory> updateShippingInfoFactoryProvider;

    public ShippingInfoObservables_UpdateShippingInfoBuilder_Factory_Factory(Provider<UpdateShippingInfoFactory> updateShippingInfoFactoryProvider) {
        // This assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException on the first get().
        assert updateShippingInfoFactoryProvider != null;
        this.updateShippingInfoFactoryProvider = updateShippingInfoFactoryProvider;
    }

    @Override
    public ShippingInfoObservables.UpdateShippingInfoBuilder.Factory get() {
        // Each call creates a new Factory and asks the provider again.
        return new ShippingInfoObservables.UpdateShippingInfoBuilder.Factory(updateShippingInfoFactoryProvider.get());
    }

    public static Factory<ShippingInfoObservables.UpdateShippingInfoBuilder.Factory> create(Provider<UpdateShippingInfoFactory> updateShippingInfoFactoryProvider) {
        return new ShippingInfoObservables_UpdateShippingInfoBuilder_Factory_Factory(updateShippingInfoFactoryProvider);
    }
}

/*
 * Builds ShippingInfoObservables from two builder factories, one for shipping methods and one for
 * updating shipping info. Each factory is held as a Provider and resolved only inside get().
 * create() is a static shortcut to the constructor and uses the same parameter order.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingInfoObservables_Factory implements Factory<ShippingInfoObservables> {
    private final Provider<ShippingInfoObservables.ShippingMethodsBuilder.Factory> shippingMethodsFactoryProvider;
    private final Provider<ShippingInfoObservables.UpdateShippingInfoBuilder.Factory> updateShippingInfoBuilderFactoryProvider;

    public ShippingInfoObservables_Factory(Provider<ShippingInfoObservables.ShippingMethodsBuilder.Factory> shippingMethodsFactoryProvider, Provider<ShippingInfoObservables.UpdateShippingInfoBuilder.Factory> updateShippingInfoBuilderFactoryProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException inside get().
        assert shippingMethodsFactoryProvider != null;
        this.shippingMethodsFactoryProvider = shippingMethodsFactoryProvider;
        assert updateShippingInfoBuilderFactoryProvider != null;
        this.updateShippingInfoBuilderFactoryProvider = updateShippingInfoBuilderFactoryProvider;
    }

    @Override
    public ShippingInfoObservables get() {
        // Each call returns a new ShippingInfoObservables, with the shipping-methods factory as
        // the first constructor argument and the update factory as the second.
        return new ShippingInfoObservables(shippingMethodsFactoryProvider.get(),
                updateShippingInfoBuilderFactoryProvider.get());
    }

    public static Factory<ShippingInfoObservables> create(Provider<ShippingInfoObservables.ShippingMethodsBuilder.Factory> shippingMethodsFactoryProvider, Provider<ShippingInfoObservables.UpdateShippingInfoBuilder.Factory> updateShippingInfoBuilderFactoryProvider) {
        return new ShippingInfoObservables_Factory(shippingMethodsFactoryProvider, updateShippingInfoBuilderFactoryProvider);
    }
}

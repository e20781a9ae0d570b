package com.dranelix.android.base.core.rx.observable.injection;

import android.content.Intent;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import h.e_2;

/**
 * Dagger factory for the connectivity Boolean source. It caches nothing, so every get() reruns the
 * module method, including its initial isConnected read and its intent chain.
 */
public final class AppObservableModule_ProvideConnectivitySubjectFactory implements Factory<e_2<Boolean>> {
    private final AppObservableModule module;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<e_2<Intent>> intentObservableProvider;

    public AppObservableModule_ProvideConnectivitySubjectFactory(AppObservableModule module,
            Provider<ConnectivityManager> connectivityManagerProvider, Provider<e_2<Intent>> intentObservableProvider) {
        this.module = module;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.intentObservableProvider = intentObservableProvider;
    }

    public static AppObservableModule_ProvideConnectivitySubjectFactory create(AppObservableModule module,
            Provider<ConnectivityManager> connectivityManagerProvider, Provider<e_2<Intent>> intentObservableProvider) {
        return new AppObservableModule_ProvideConnectivitySubjectFactory(module, connectivityManagerProvider,
                intentObservableProvider);
    }

    /**
     * A null from the module method throws NullPointerException with the message below.
     */
    public static e_2<Boolean> provideConnectivitySubject(AppObservableModule instance,
            ConnectivityManager connectivityManager, e_2<Intent> intentObservable) {
        return Preconditions.checkNotNull(instance.provideConnectivitySubject(connectivityManager, intentObservable),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public e_2<Boolean> get() {
        // The ConnectivityManager is resolved before the intent source, matching the module
        // method's parameter order.
        return provideConnectivitySubject(this.module, this.connectivityManagerProvider.get(),
                this.intentObservableProvider.get());
    }
}

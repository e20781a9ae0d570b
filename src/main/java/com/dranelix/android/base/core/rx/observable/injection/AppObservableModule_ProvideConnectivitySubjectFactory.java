/*
 * Supplies the shared connectivity Boolean stream by resolving a ConnectivityManager and the
 * Intent Observable, then calling AppObservableModule.provideConnectivitySubject. The module
 * caches the subject after the first call, so repeated get() calls on the same module return the
 * same stream. Both providers are still resolved each time.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import android.content.Intent;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class AppObservableModule_ProvideConnectivitySubjectFactory implements Factory<Observable<Boolean>> {
    private final AppObservableModule module;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    /**
     * This provider is resolved on every get(), but only the value passed on the module's first
     * call is ever subscribed to.
     */
    private final Provider<Observable<Intent>> intentObservableProvider;

    public AppObservableModule_ProvideConnectivitySubjectFactory(AppObservableModule module,
            Provider<ConnectivityManager> connectivityManagerProvider, Provider<Observable<Intent>> intentObservableProvider) {
        this.module = module;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.intentObservableProvider = intentObservableProvider;
    }

    public static AppObservableModule_ProvideConnectivitySubjectFactory create(AppObservableModule module,
            Provider<ConnectivityManager> connectivityManagerProvider, Provider<Observable<Intent>> intentObservableProvider) {
        return new AppObservableModule_ProvideConnectivitySubjectFactory(module, connectivityManagerProvider,
                intentObservableProvider);
    }

    public static Observable<Boolean> provideConnectivitySubject(AppObservableModule instance,
            ConnectivityManager connectivityManager, Observable<Intent> intentObservable) {
        return Preconditions.checkNotNull(instance.provideConnectivitySubject(connectivityManager, intentObservable),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Boolean> get() {
        // Both providers run before the module checks its cache. Once the subject exists, each
        // call may therefore create an Intent Observable that the module then ignores.
        return provideConnectivitySubject(this.module, this.connectivityManagerProvider.get(),
                this.intentObservableProvider.get());
    }
}

/*
 * Supplies the Observable of connectivity-change Intents by resolving a Context from its provider
 * and calling AppObservableModule.provideConnectivityIntentObservable. Every get() asks the module
 * for a new broadcast-backed Observable, and a null result is rejected with a
 * NullPointerException.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import android.content.Context;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class AppObservableModule_ProvideConnectivityIntentObservableFactory implements Factory<Observable<Intent>> {
    private final AppObservableModule module;

    private final Provider<Context> contextProvider;

    public AppObservableModule_ProvideConnectivityIntentObservableFactory(AppObservableModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppObservableModule_ProvideConnectivityIntentObservableFactory create(AppObservableModule module, Provider<Context> contextProvider) {
        return new AppObservableModule_ProvideConnectivityIntentObservableFactory(module, contextProvider);
    }

    public static Observable<Intent> provideConnectivityIntentObservable(AppObservableModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideConnectivityIntentObservable(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Intent> get() {
        // The Context is fetched on each call, so the broadcast source uses whichever Context the
        // provider returns at that moment.
        return provideConnectivityIntentObservable(this.module, this.contextProvider.get());
    }
}

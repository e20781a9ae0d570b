/*
 * Exposes network connectivity to the app as two singleton Rx streams. The first turns
 * connectivity-change broadcasts into a stream of intents. The second is a Boolean subject that
 * starts from the current state and re-reads ConnectivityManager each time the first stream
 * delivers a matching intent.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cantrowitz.rxbroadcast.RxBroadcast;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Module
public class AppObservableModule {

    @Provides @Named("connectivity") @Singleton
    Observable<Intent> provideConnectivityIntentObservable(@Named("application") Context context) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        return RxBroadcast.fromBroadcast(context, intentFilter);
    }

    @Provides @Named("isConnected") @Singleton
    Observable<Boolean> provideConnectivitySubject(ConnectivityManager connectivityManager,
                                                         @Named("connectivity") Observable<Intent> connectivityIntentObservable) {
        BehaviorSubject<Boolean> connectionSubject = BehaviorSubject.create();
        // Seeding before wiring the broadcasts gives every subscriber a current value at once,
        // even if no broadcast ever arrives.
        connectionSubject.onNext(isConnected(connectivityManager));

        connectivityIntentObservable
                .filter(intent -> intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
                .map(ignore -> isConnected(connectivityManager))
                .subscribe(connectionSubject);
        return connectionSubject;
    }

    private Boolean isConnected(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives false, and a network that is still connecting counts as true.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}

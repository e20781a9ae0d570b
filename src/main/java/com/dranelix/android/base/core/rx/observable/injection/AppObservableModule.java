/*
 * Exposes network connectivity as Rx streams. One provider turns Android CONNECTIVITY_ACTION
 * broadcasts into an Observable of Intents, and a second maps those intents to a Boolean connected
 * flag held in a BehaviorSubject. The Boolean stream is built once per module instance and
 * returned from the field on every later call, so all subscribers share one subscription to the
 * intents.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranelix.core.qualifiers.ForApplication;

import dagger.Provides;

import com.cantrowitz.rxbroadcast.RxBroadcast;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@dagger.Module
public class AppObservableModule {
    /**
     * Stays null until the first provideConnectivitySubject call. The method is synchronized, so
     * concurrent first calls cannot build two subjects.
     */
    private Observable<Boolean> connectivityObservable;

    @Provides
    Observable<Intent> provideConnectivityIntentObservable(@ForApplication Context context) {
        return RxBroadcast.fromBroadcast(context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Provides
    synchronized Observable<Boolean> provideConnectivitySubject(ConnectivityManager connectivityManager, Observable<Intent> intentObservable) {
        if (connectivityObservable != null) {
            return connectivityObservable;
        }
        // Emits the current state first, then updates on every connectivity broadcast.
        BehaviorSubject<Boolean> connectivitySubject = BehaviorSubject.create();
        connectivitySubject.onNext(isConnected(connectivityManager));

        intentObservable
                .filter(it -> it != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(it.getAction()))
                .map(it -> isConnected(connectivityManager))
                .subscribe(connectivitySubject);

        connectivityObservable = connectivitySubject;
        return connectivitySubject;
    }

    /**
     * Counts a network that is still connecting as connected, and returns false when there is no
     * active network.
     */
    private Boolean isConnected(ConnectivityManager connectivityManager) {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}

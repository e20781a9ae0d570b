package com.dranelix.android.base.core.rx.observable.injection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranelix.core.qualifiers.ForApplication;

import dagger.Provides;

import h.e_2;
import h.t.a;

@dagger.Module
public class AppObservableModule {
    @Provides
    e_2<Intent> provideConnectivityIntentObservable(@ForApplication Context context) {
        return c.b.a.e_2.b(context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Provides
    e_2<Boolean> provideConnectivitySubject(ConnectivityManager connectivityManager, e_2<Intent> intentObservable) {
        // Emits the current state first, then updates on every connectivity broadcast.
        a<Boolean> connectivitySubject = a.U();
        connectivitySubject.onNext(isConnected(connectivityManager));

        // Null intents and intents with any other action are dropped. Each remaining intent
        // triggers a fresh isConnected read instead of using the intent's extras.
        intentObservable
                .k(it -> it != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(it.getAction()))
                .p(it -> isConnected(connectivityManager))
                .D(connectivitySubject);

        return connectivitySubject;
    }

    /**
     * No active network counts as disconnected; a network that is still connecting counts as
     * connected.
     */
    private Boolean isConnected(ConnectivityManager connectivityManager) {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}

/*
 * Injects the receiver's dependencies the first time a broadcast arrives, using the generated
 * component obtained from the given context. The volatile flag and the lock form double-checked
 * locking, so repeated or concurrent onReceive calls run the injector at most once per instance.
 */
package com.dranelix.android.apps.core.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_LocaleChangedReceiver extends BroadcastReceiver {

    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    public void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                // Checked again under the lock because another thread may have finished injecting
                // while this one waited; without it the fields would be injected twice.
                if (!injected) {
                    ((LocaleChangedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectLocaleChangedReceiver(UnsafeCasts.<LocaleChangedReceiver>unsafeCast(this));
                    // Set only after the injector returns, so if injection throws the flag stays
                    // false and the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }
}

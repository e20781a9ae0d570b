package com.dranelix.android.base.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AnalyticsNotificationBroadcastReceiver that injects the receiver on its first broadcast.
 */
@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_AnalyticsNotificationBroadcastReceiver extends BroadcastReceiver {

    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    public void inject(Context context) {
        // The volatile flag skips the lock once injection is done, and the second check stops two
        // concurrent broadcasts from injecting twice.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((AnalyticsNotificationBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectAnalyticsNotificationBroadcastReceiver(UnsafeCasts.<AnalyticsNotificationBroadcastReceiver>unsafeCast(this));
                    // Set only after injection returns, so a failed lookup is tried again on the
                    // next broadcast.
                    injected = true;
                }
            }
        }
    }
}

package com.dranelix.android.base.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the singleton component that fills the fields of
 * AnalyticsNotificationBroadcastReceiver.
 */
@OriginatingElement(
    topLevelClass = AnalyticsNotificationBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AnalyticsNotificationBroadcastReceiver_GeneratedInjector {
  void injectAnalyticsNotificationBroadcastReceiver(AnalyticsNotificationBroadcastReceiver analyticsNotificationBroadcastReceiver);
}

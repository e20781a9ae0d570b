/*
 * Dagger module that binds the TrackerWrapper interface to AppTracker, so every injection of
 * TrackerWrapper receives an AppTracker.
 */
package com.dranelix.android.apps.injection

import com.dranelix.android.base.utils.tracking.AppTracker
import com.dranelix.android.base.utils.tracking.TrackerWrapper
import dagger.Binds
import dagger.Module

@Suppress("unused")
@Module
abstract class TrackingAppModule {
    @Binds
    abstract fun bindsAppTracker(appTracker: AppTracker): TrackerWrapper
}

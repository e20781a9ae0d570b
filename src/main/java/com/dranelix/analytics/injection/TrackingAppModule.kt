/*
 * Provides FirebaseCrashlytics to the injection graph through its getInstance().
 */
package com.dranelix.analytics.injection

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides

/**
 * The analytics library's bindings.
 */
@Module
class TrackingAppModule {

    /**
     * Returns the instance that getInstance() gives.
     */
    @Provides
    @JvmName("provideFirebaseCrashlytics\$lib_analytics_napRelease")
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}

/*
 * Keeps the app's fit assistant. init builds it from the application context and the config, and
 * getInstance returns it or throws IllegalStateException if init has not run.
 */
package com.obrario.fitanalytics.sdk.factory

import android.app.Application
import com.obrario.fitanalytics.internal.FitAnalyticsImpl
import com.obrario.fitanalytics.internal.factory.ComponentFactoryImpl
import com.obrario.fitanalytics.sdk.FitAnalytics
import com.obrario.fitanalytics.sdk.config.FitAnalyticsSdkConfig

/** Holds the app's [FitAnalytics]; [init] must run before [getInstance]. */
object FitAnalyticsFactory {

    /**
     * Volatile, so an instance set by init on one thread is seen by getInstance on another.
     */
    @Volatile
    private var instance: FitAnalytics? = null

    @JvmStatic
    fun init(application: Application, config: FitAnalyticsSdkConfig) {
        instance = FitAnalyticsImpl(config, ComponentFactoryImpl(application.applicationContext, config))
    }

    @JvmStatic
    fun getInstance(): FitAnalytics =
        instance ?: throw IllegalStateException("FitAnalyticsFactory.init must be called first")
}

/*
 * Supplies application-level bindings backed by the NewNapApp instance given to its constructor,
 * so the graph can reach the app's context, coroutine scope and services.
 */
package com.dranelix.android.apps.injection

import android.content.Context

import com.dranelix.android.apps.NapApplicationActions
import com.dranelix.android.apps.NewNapApp
import com.dranelix.android.apps.modularisation.BlockingFeatureActionsProvider
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions
import com.dranelix.core.ApplicationActions
import com.dranelix.core.DaggerDependencyRefresher
import com.dranelix.core.Schedulers
import com.dranelix.core.qualifiers.ForApplication
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
class NewNapAppModule(
        private val application: NewNapApp
) {

    @Provides
    fun provideApplication(): NewNapApp = application

    /**
     * Not scoped, so each injection point receives a new NapApplicationActions wrapping the same
     * application.
     */
    @Provides
    fun provideApplicationActions(application: NewNapApp): ApplicationActions
            = NapApplicationActions(application)

    /**
     * The ForApplication qualifier keeps this scope and the context below apart from any other
     * CoroutineScope or Context bindings.
     */
    @Provides
    @ForApplication
    fun provideApplicationScope(): CoroutineScope = application.applicationScope

    @ForApplication
    @Provides
    fun provideContext(): Context = application.applicationContext

    /**
     * Compiles only because NewNapApp implements DaggerDependencyRefresher; the application itself
     * is returned.
     */
    @Provides
    fun provideDaggerRefresher(): DaggerDependencyRefresher = application

    @Provides
    fun provideFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    @Provides
    fun provideIntentProvider(): BlockingFeatureActions = BlockingFeatureActionsProvider()

    /**
     * Dispatchers are passed by position, so this order must match the order of the Schedulers
     * constructor's parameters.
     */
    @Provides
    fun provideSchedulers(): Schedulers = Schedulers(
            Dispatchers.IO,
            Dispatchers.Main,
            Dispatchers.Default
    )
}

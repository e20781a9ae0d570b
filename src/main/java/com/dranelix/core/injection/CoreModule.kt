/*
 * Hilt module in the singleton component. It supplies the Application as a
 * DaggerDependencyRefresher, and a Schedulers built from the standard coroutine dispatchers.
 */
package com.dranelix.core.injection

import android.app.Application
import com.dranelix.core.DaggerDependencyRefresher
import com.dranelix.core.Schedulers
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers

@InstallIn(SingletonComponent::class)
@Module
object CoreModule {

    @Provides
    fun provideDaggerDependencyRefresher(application: Application): DaggerDependencyRefresher {
        // The cast throws ClassCastException unless the Application class implements
        // DaggerDependencyRefresher.
        return application as DaggerDependencyRefresher
    }

    @Provides
    fun provideSchedulers(): Schedulers {
        // The dispatchers are passed as IO, Main and Default in that order, and the Schedulers
        // constructor's parameter order decides which role each fills.
        return Schedulers(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default)
    }
}

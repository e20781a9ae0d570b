package com.dranelix.android.base

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.dranelix.android.base.injection.BaseApplicationComponent
import com.dranelix.android.base.utils.AnalyticsUtils
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils

/**
 * The base module's Application: it holds the running instance and the application component,
 * which the app module builds (createComponent). Java and Kotlin callers reach both through the
 * static getInstance() and getComponent(), so neither may be read before onCreate has run.
 */
abstract class NapApplication : Application() {

    /**
     * Builds a new component. Called once at start and again on every refreshAllDependencies().
     */
    protected abstract fun createComponent(): BaseApplicationComponent

    override fun onCreate() {
        super.onCreate()
        instance = this
        component = createComponent()

        ApplicationResourceUtils.init(this)
        registerActivityLifecycleCallbacks(ApplicationResourceUtils)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationResourceUtils)
    }

    companion object {

        private lateinit var instance: NapApplication

        private lateinit var component: BaseApplicationComponent

        @JvmStatic
        fun getInstance(): NapApplication = instance

        @JvmStatic
        fun getComponent(): BaseApplicationComponent = component

        /**
         * Builds a new component and drops the singletons that were injected from the old one, so
         * they inject again on their next getInstance(). Objects already injected keep what they
         * hold. Not @JvmStatic: the app's instance refreshAllDependencies() would clash with it.
         */
        fun refreshAllDependencies() {
            component = instance.createComponent()
            CountryUtils.refreshDependencies()
            LanguageUtils.refreshDependencies()
            AnalyticsUtils.refreshDependencies()
        }
    }
}

package com.dranelix.android.base

import android.app.Application
import com.dranelix.android.base.injection.BaseApplicationComponent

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

    /**
     * Called after refreshAllDependencies() has built the new component, to drop what was
     * injected from the old one.
     */
    protected open fun onComponentRebuilt() {}

    override fun onCreate() {
        super.onCreate()
        instance = this
        component = createComponent()
    }

    companion object {

        private lateinit var instance: NapApplication

        private lateinit var component: BaseApplicationComponent

        @JvmStatic
        fun getInstance(): NapApplication = instance

        @JvmStatic
        fun getComponent(): BaseApplicationComponent = component

        /**
         * Objects injected before keep what they hold; later injections draw on the new
         * component. Not @JvmStatic: the app's instance refreshAllDependencies() would clash.
         */
        fun refreshAllDependencies() {
            component = instance.createComponent()
            instance.onComponentRebuilt()
        }
    }
}

package com.dranelix.android.apps

import android.graphics.Point
import com.dranelix.android.base.injection.BaseApplicationComponent

/**
 * The app module's view of the running Application, for the code under com.dranelix.android.apps:
 * the same instance as the base NapApplication, with the members those callers use.
 */
abstract class NapApplication : com.dranelix.android.base.NapApplication() {

    /**
     * The size of the display in pixels, as the resources see it now (it follows rotation).
     */
    fun getScreenSize(): Point = resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

    companion object {

        @JvmStatic
        fun getInstance(): NapApplication = com.dranelix.android.base.NapApplication.getInstance() as NapApplication

        /**
         * The component the base NapApplication hands out, for callers that name this class (Kotlin
         * does not reach the base class's companion through it).
         */
        @JvmStatic
        fun getComponent(): BaseApplicationComponent = com.dranelix.android.base.NapApplication.getComponent()
    }
}

package com.dranelix.android.base.injection

/**
 * Implemented by the Application that holds the component, so screens can reach it from their
 * application object.
 */
interface BaseApplicationComponentProvider {

    fun baseApplicationComponent(): BaseApplicationComponent
}

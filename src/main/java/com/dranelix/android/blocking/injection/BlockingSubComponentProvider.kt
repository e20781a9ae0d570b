/*
 * Supplies a BlockingSubComponent to code that needs to inject the blocking screens.
 */
package com.dranelix.android.blocking.injection

interface BlockingSubComponentProvider {

    fun provideBlockingSubComponent(): BlockingSubComponent
}

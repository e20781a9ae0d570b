/*
 * A Dagger subcomponent scoped per fragment that injects the blocking fragment and the blocking
 * activity, with BlockingModule as its only module.
 */
package com.dranelix.android.blocking.injection

import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.android.blocking.BlockingActivity
import com.dranelix.android.blocking.update.view.BlockingFragment
import dagger.Subcomponent

@Subcomponent(modules = [BlockingModule::class])
@PerFragment
interface BlockingSubComponent {

    /**
     * This factory takes no arguments, so every dependency comes from the parent component or from
     * the module.
     */
    @dagger.Subcomponent.Factory
    interface Factory {
        fun create(): com.dranelix.android.blocking.injection.BlockingSubComponent
    }

    fun inject(fragment: BlockingFragment)

    fun inject(activity: BlockingActivity)
}

/*
 * Declares back-press and pause hooks that receive the activity's default behaviour as lambdas, so
 * the implementation decides whether to invoke it. The interface also exposes a transition
 * listener.
 */
package com.dranelix.android.base.ui.activity.base

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.view.fab.animation.FabFragmentTransitionDelegate

interface BaseShoppingActivityCallbacks {
    fun getFragmentTransitionListener(): FabFragmentTransitionDelegate.FragmentTransitionListener
    fun onBackPressed(
            currentFragment: AbstractBaseFragment?,
            popLastFromStack: () -> Unit,
            superOnBackPressed: () -> Unit
    )
    fun onPause(superOnPause: () -> Unit)
}

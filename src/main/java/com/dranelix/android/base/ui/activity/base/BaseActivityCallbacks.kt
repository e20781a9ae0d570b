/*
 * Contract exposing a fragment transition listener, back-press handling for a given fragment that
 * answers through exactly one of two callbacks, and a pause hook taking a callback.
 */
package com.dranelix.android.base.ui.activity.base

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.view.fab.animation.FabFragmentTransitionDelegate

interface BaseActivityCallbacks {
    val fragmentTransitionListener: FabFragmentTransitionDelegate.FragmentTransitionListener

    fun onBackPressed(fragment: AbstractBaseFragment, onHandled: () -> Unit, onUnhandled: () -> Unit)

    fun onPause(callback: () -> Unit)
}

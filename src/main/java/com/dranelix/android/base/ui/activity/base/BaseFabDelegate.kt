/*
 * Keeps the registered FAB transition delegates and uses them to intercept the activity's back
 * press and pause. A back press collapses an expanded delegate instead of running default back
 * handling. A pause notifies every delegate before the activity's own pause runs. The object also
 * acts as its own transition listener, with empty callbacks.
 */
package com.dranelix.android.base.ui.activity.base

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.view.fab.animation.FabFragmentTransitionDelegate

class BaseFabDelegate : FabFragmentTransitionDelegate.FragmentTransitionListener, BaseShoppingActivityCallbacks {

    private val transitionDelegateListeners: MutableList<FabFragmentTransitionDelegate> = mutableListOf()

    override fun getFragmentTransitionListener(): FabFragmentTransitionDelegate.FragmentTransitionListener = this

    override fun onBackPressed(currentFragment: AbstractBaseFragment?,
                               popLastFromStack: () -> Unit,
                               superOnBackPressed: () -> Unit) {
        // Delegates are checked in registration order. The return after the first expanded one
        // means each press collapses one delegate and skips superOnBackPressed.
        transitionDelegateListeners.forEach {
            if (it.isExpanded) {
                it.collapseContent(true)
                return
            }
        }
        superOnBackPressed.invoke()
    }

    override fun onPause(superOnPause: () -> Unit) {
        // Delegates are told first and the activity's pause runs after them; with an empty list
        // only the pause runs.
        if (transitionDelegateListeners.isNotEmpty()) transitionDelegateListeners.forEach { it.onBeforeActivityPause() }
        superOnPause.invoke()
    }

    override fun removeFabFragmentTransitionDelegate(fragment: FabFragmentTransitionDelegate) {
        if (transitionDelegateListeners.contains(fragment)) transitionDelegateListeners.remove(fragment)
    }

    override fun setFabFragmentTransitionDelegate(fragment: FabFragmentTransitionDelegate) {
        // The contains check keeps each delegate at most once, so it is never notified or
        // collapsed twice.
        if (!transitionDelegateListeners.contains(fragment)) transitionDelegateListeners.add(fragment)
    }

    override fun onTransitionStarting(expanding: Boolean) {}
    override fun onFragmentExpanded() {}
    override fun onFragmentCollapsed(shoulFireExtendedListener: Boolean, currentFragment: AbstractBaseFragment?) {}

}

/*
 * Replaces the content of the action bar container with a new fragment, working from the current
 * fragment held in a soft reference. Both entry points share one routine, and
 * popBackStackImmediate also pops the back stack before the replace. Nothing happens if the
 * current fragment is not active, if the new fragment is already added, if no fragment manager is
 * reachable, or if the current tag matches the requested tag, ignoring case.
 */
package com.dranelix.android.base.ui.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.extensions.isActive
import java.lang.ref.SoftReference

abstract class TransactionFactory<T>(open val currentFragment: SoftReference<Fragment>) : FragmentTransactionFactory<T> where T : Fragment {

    private fun performTransaction(newFragment: T, fragmentTag: String?, isAnimated: Boolean, shouldAddToBackStack: Boolean, shouldPopBackStack: Boolean = false) {
        val fragment = currentFragment.get()
        if (fragment.isActive() && !newFragment.isAdded) {
            val fragmentManager = fragment?.activity?.supportFragmentManager
            val currentFragmentTag = fragment?.tag

            // A current fragment with a null or empty tag always proceeds, whatever tag is
            // requested.
            if (currentFragmentTag.isNullOrEmpty() || !fragment?.tag.equals(fragmentTag, true)) {
                fragmentManager?.let {
                    val transaction = fragmentManager.beginTransaction()
                    if (isAnimated) {
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    }
                    if (shouldAddToBackStack) {
                        transaction.addToBackStack(null)
                    }
                    // A current fragment tagged SEARCH_FRAGMENT forces the pop even when none was
                    // requested. The pop runs at once, before this transaction is committed.
                    if (shouldPopBackStack || fragment?.tag == "SEARCH_FRAGMENT") {
                        fragmentManager.popBackStackImmediate()
                    }
                    transaction.replace(R.id.activity_base_action_bar_container, newFragment, fragmentTag)
                    transaction.commit()
                }
            }
        }
    }

    override fun popBackStackImmediate(newFragment: T, fragmentTag: String?, isAnimated: Boolean, shouldAddToBackStack: Boolean) {
        performTransaction(newFragment, fragmentTag, isAnimated, shouldAddToBackStack, true)
    }

    override fun transaction(newFragment: T, fragmentTag: String?, isAnimated: Boolean, shouldAddToBackStack: Boolean) {
        performTransaction(newFragment, fragmentTag, isAnimated, shouldAddToBackStack)
    }
}

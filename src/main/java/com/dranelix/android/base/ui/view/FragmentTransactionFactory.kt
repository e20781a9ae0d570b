package com.dranelix.android.base.ui.view

import androidx.fragment.app.Fragment

/**
 * Shows a new screen in place of the current one, optionally animated and kept on the back stack.
 */
interface FragmentTransactionFactory<T : Fragment> {

    /** Pops the back stack first, then shows newFragment. */
    fun popBackStackImmediate(newFragment: T, fragmentTag: String?, isAnimated: Boolean, shouldAddToBackStack: Boolean)

    fun transaction(newFragment: T, fragmentTag: String?, isAnimated: Boolean, shouldAddToBackStack: Boolean)
}

package com.dranelix.android.base.utils.extensions

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

object FragmentExtensions {

    /**
     * Sets the fragment's arguments from the pairs and returns the fragment.
     */
    @JvmStatic
    fun <T : Fragment> withArguments(fragment: T, vararg arguments: Pair<String, Any?>): T = fragment.apply {
        this.arguments = bundleOf(*arguments)
    }

    @JvmName("withArgumentsOnReceiver")
    fun <T : Fragment> T.withArguments(vararg arguments: Pair<String, Any?>): T = withArguments(this, *arguments)

    /**
     * True while the fragment is added to a live activity, whether or not its view exists.
     */
    @JvmStatic
    fun isActiveNoView(fragment: Fragment?): Boolean =
        fragment != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving &&
            ActivityExtensions.isActive(fragment.activity)

    /**
     * As isActiveNoView, and the fragment's view exists.
     */
    @JvmStatic
    fun isActive(fragment: Fragment?): Boolean = isActiveNoView(fragment) && fragment?.view != null

    @JvmStatic
    fun getViewIsInitialised(fragment: Fragment?): Boolean = fragment?.view != null
}

fun <T : Fragment> T.withArguments(vararg arguments: Pair<String, Any?>): T = FragmentExtensions.withArguments(this, *arguments)

fun Fragment?.isActive(): Boolean = FragmentExtensions.isActive(this)

fun Activity?.isActive(): Boolean = ActivityExtensions.isActive(this)

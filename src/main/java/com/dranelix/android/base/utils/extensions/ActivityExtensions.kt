package com.dranelix.android.base.utils.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dranelix.android.base.R

object ActivityExtensions {

    /**
     * True for an activity that is neither finishing nor destroyed.
     */
    @JvmStatic
    fun isActive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    /**
     * Shows [newFragment] in the activity's main container in place of the current one. With
     * [clearBackStack] the back stack is emptied first; with [addToBackStack] the change is kept
     * on it under [backStackName]. Nothing happens once the activity's state is saved.
     */
    @JvmStatic
    fun newFragmentTransaction(
        activity: FragmentActivity,
        newFragment: Fragment,
        backStackName: String?,
        clearBackStack: Boolean,
        addToBackStack: Boolean
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (!isActive(activity) || fragmentManager.isStateSaved) return
        if (clearBackStack && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = fragmentManager.beginTransaction()
            .replace(R.id.activity_base_action_bar_container, newFragment, backStackName)
        if (addToBackStack) transaction.addToBackStack(backStackName)
        transaction.commit()
    }
}

/**
 * Shows [newFragment] in the activity's main container, tagged [tag]; [animate] fades it in,
 * [addToBackStack] keeps the change on the back stack. Only for a fragment activity.
 */
fun Activity?.newFragmentTransaction(newFragment: Fragment, tag: String?, animate: Boolean, addToBackStack: Boolean) {
    val activity = this as? FragmentActivity ?: return
    val fragmentManager = activity.supportFragmentManager
    if (!ActivityExtensions.isActive(activity) || fragmentManager.isStateSaved) return
    val transaction = fragmentManager.beginTransaction()
    if (animate) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
    transaction.replace(R.id.activity_base_action_bar_container, newFragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}

/**
 * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: View(this)
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** [ActivityExtensions.isActive] as a plain call: isActive(activity). */
fun isActive(activity: Activity?): Boolean = ActivityExtensions.isActive(activity)

/** Runs the action only with an activity that is there and not finishing. */
inline fun isNotNullOrFinishing(activity: Activity?, action: (Activity) -> Unit) {
    if (activity != null && !activity.isFinishing) action(activity)
}

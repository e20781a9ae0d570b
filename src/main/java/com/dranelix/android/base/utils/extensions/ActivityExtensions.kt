package com.dranelix.android.base.utils.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ActivityExtensions {

    /**
     * True for an activity that is neither finishing nor destroyed.
     */
    @JvmStatic
    fun isActive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed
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

package com.dranelix.android.base.ui.activity.base

/**
 * A screen that sees the back press before its activity. Returning true consumes it.
 */
interface OnBackPressInterceptListener {
    fun onBackPressIntercept(): Boolean
}

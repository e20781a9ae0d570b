package com.dranelix.android.base.ui.activity.base

/**
 * An activity that sees the toolbar's up press first. Returning true consumes it.
 */
interface OnUpPressInterceptListener {
    fun onUpPressIntercept(): Boolean
}

package com.dranelix.android.base.ui.activity.base

import com.dranelix.android.base.utils.ViewType

/**
 * Told the view type of the screen now shown, each time the activity's current fragment changes.
 */
interface OnFragmentReplacedListener {
    fun onFragmentReplaced(type: ViewType?)
}

package com.dranelix.android.base.ui.adapter.tabs

/**
 * What the tab host asks of the screen shown in one of its tabs.
 */
interface TabFragmentActions {

    /** Brings the screen's list back to its first item. */
    fun scrollToTop()
}

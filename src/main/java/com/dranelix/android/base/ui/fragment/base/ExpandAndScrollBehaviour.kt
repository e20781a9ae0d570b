package com.dranelix.android.base.ui.fragment.base

/**
 * A page screen whose list can go back to the top and whose promotions can open or close.
 */
interface ExpandAndScrollBehaviour {
    fun scrollCurrentPageToTop()
    fun expandOrCollapsePromos()
}

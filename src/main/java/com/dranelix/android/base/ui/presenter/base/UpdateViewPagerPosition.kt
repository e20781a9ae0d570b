package com.dranelix.android.base.ui.presenter.base

import android.os.Bundle
import com.dranelix.android.base.utils.ViewType

/**
 * A tabbed screen that can be told which tab to show. An implementer overrides one of the two
 * updateViewPagerPosition forms; the other one reaches it.
 */
interface UpdateViewPagerPosition {

    /** Shows the default tab; true when the pager moved. */
    fun setViewPagerDefaultPosition(): Boolean

    fun updateViewPagerPosition(viewType: ViewType): Unit = updateViewPagerPosition(viewType, null)

    /** Shows the tab of this view type, handing it these arguments. */
    fun updateViewPagerPosition(viewType: ViewType, data: Bundle?): Unit = updateViewPagerPosition(viewType)
}

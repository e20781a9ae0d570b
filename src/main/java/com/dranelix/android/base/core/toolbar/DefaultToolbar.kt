package com.dranelix.android.base.core.toolbar

import android.app.Activity

import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.utils.extensions.ActivityExtensions

/**
 * The toolbar a fragment starts from before it sets its own: in the bottom navigation the home
 * toolbar, whose bag opens the bag; elsewhere the base toolbar, with no menu.
 */
fun ActivityExtensions.getDefaultToolbarBuilder(activity: Activity): FragmentToolbar.Builder = when (activity) {
    is BottomNavigationActivity -> ToolbarBuilderUtils.getHomeToolbar(activity.viewModel.bagCount) { activity.navigateToBag() }
    else -> ToolbarBuilderUtils.getBaseToolbar()
}

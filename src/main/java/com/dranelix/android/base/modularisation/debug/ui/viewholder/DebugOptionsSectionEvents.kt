package com.dranelix.android.base.modularisation.debug.ui.viewholder

import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem

/**
 * What a row of the debug menu tells its screen: tapped, long-pressed, or its switch turned.
 */
sealed class DebugOptionsSectionEvents

data class DebugOptionsClick(val debugOption: NavigationDrawerItem) : DebugOptionsSectionEvents()

data class DebugOptionsLongClick(val debugOption: NavigationDrawerItem) : DebugOptionsSectionEvents()

data class DebugOptionsToggle(val debugOption: NavigationDrawerItem, val checked: Boolean) : DebugOptionsSectionEvents()

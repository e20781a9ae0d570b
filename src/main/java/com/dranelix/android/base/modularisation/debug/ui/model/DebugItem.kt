package com.dranelix.android.base.modularisation.debug.ui.model

import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsSectionEvents
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem

/**
 * A row of the debug menu whose events go to a listener of type [L].
 */
interface DebugItem<L> {
    val debugOption: NavigationDrawerItem
}

/**
 * A debug menu row: its option and the event a tap on it sends.
 */
data class DebugOptionsItem(
    override val debugOption: NavigationDrawerItem,
    val clickEvent: DebugOptionsSectionEvents
) : DebugItem<ViewHolderListener<DebugOptionsSectionEvents>>

package com.dranelix.android.base.ui.base.model

/**
 * A row of a sectioned list: [getSectionViewType] tells which kind of section it is; H is the
 * handler its view holder reports events to.
 */
interface BaseListItem<T, H> : ListItem {
    fun getSectionViewType(): T
}

package com.dranelix.android.base.ui.base.model

/**
 * An item of a list adapter: ListItemDiffCallback asks it for its identity, its contents and the
 * payload of a change.
 */
interface ListItem {
    fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean

    fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean

    fun <ITEM : ListItem> getChangePayload(newItem: ITEM): Any? = null

    /**
     * The adapter's view type of the item; null lets the adapter derive one.
     */
    fun getViewType(): Int? = null
}

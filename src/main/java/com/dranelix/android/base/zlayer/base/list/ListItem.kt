/*
 * Declares the identity and content checks that ListItemDiffCallback delegates to.
 */
package com.dranelix.android.base.zlayer.base.list

interface ListItem {
    fun <ITEM : ListItem> isTheSameItemAs(other: ITEM): Boolean
    fun <ITEM : ListItem> hasTheSameContentsAs(other: ITEM): Boolean
}

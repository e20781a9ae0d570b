/*
 * Provides a single shared divider row placed between account sections. It takes no listener, so
 * its holder gets only the inflated root view.
 */
package com.dranelix.android.base.ui.account.landing.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewtagLineDividerBinding
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.viewholder.AccountLineDividerViewHolder
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.BaseViewHolderActions

object AccountLineDivider : AccountListItem,
    BaseViewHolderActions<
        AccountLineDividerViewHolder,
        ViewGroup
        > {

    // Equality on an object is identity, so only this same instance has the same contents.
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem

    // Any AccountListItem whose view type is LineDivider counts as the same item. Other list items
    // cast to null and never match.
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = getSectionViewType() == (newItem as? AccountListItem)?.getSectionViewType()

    override fun createViewHolder(parent: ViewGroup): AccountLineDividerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewtagLineDividerBinding.inflate(layoutInflater, parent, false)
        return AccountLineDividerViewHolder(binding.root)
    }

    override fun getSectionViewType() = SectionViewType.LineDivider

}

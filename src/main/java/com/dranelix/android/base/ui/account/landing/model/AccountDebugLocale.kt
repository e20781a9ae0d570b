/*
 * Describes the list row that shows locale settings for one brand. Rows are compared by brand
 * through data-class equality. When the adapter asks, the row inflates the locale layout into a
 * holder that is given the brand and the event listener.
 */
package com.dranelix.android.base.ui.account.landing.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagAccountDebugLocaleBinding
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.viewholder.AccountDebugLocaleViewHolder
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.api.client.core.env.Brand

data class AccountDebugLocale(val brand: Brand) : AccountListItem,
    ViewHolderHandlerActions<
        RecyclerView.ViewHolder,
        ViewGroup,
        ViewHolderListener<SectionEvents>
        > {

    /**
     * Data-class equality covers only brand, so two rows for the same brand count as having the
     * same contents.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /**
     * A row of another type casts to null and never matches. Otherwise this gives the same result
     * as the contents check, so a changed brand is treated as a new item rather than an update.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = this == (newItem as? AccountDebugLocale)

    override fun createViewHolder(
        parent: ViewGroup,
        handler: ViewHolderListener<SectionEvents>
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies the layout params.
        val binding = ViewtagAccountDebugLocaleBinding.inflate(layoutInflater, parent, false)
        return AccountDebugLocaleViewHolder(binding, handler, brand)
    }

    override fun getSectionViewType() = SectionViewType.ChangeLocale
}

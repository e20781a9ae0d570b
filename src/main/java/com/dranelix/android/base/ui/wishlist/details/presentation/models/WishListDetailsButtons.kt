/*
 * Describes the buttons section of the wish-list details list. It reports the Buttons section
 * type, and it inflates its binding into a WishListDetailsButtonsViewHolder that sends section
 * events to the listener it is given.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.models

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewtagWishListDetailsButtonsItemBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.wishlist.details.presentation.adapter.SectionViewType
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.SectionEvents
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.WishListDetailsButtonsViewHolder

class WishListDetailsButtons : WishListDetailsItem<ViewHolderListener<SectionEvents>>,
    ViewHolderHandlerActions<WishListDetailsButtonsViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {
    override val sectionViewType: SectionViewType = SectionViewType.Buttons

    /**
     * Both diff checks use equals. The class does not override it, so two instances match only
     * when they are the same object, and a new instance counts as a different item.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean  = this == newItem

    override fun createViewHolder(
        parent: ViewGroup,
        handler: ViewHolderListener<SectionEvents>
    ): WishListDetailsButtonsViewHolder {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        return LayoutInflater.from(parent.context)
            .let { ViewtagWishListDetailsButtonsItemBinding.inflate(it, parent, false) }
            .run { WishListDetailsButtonsViewHolder(this, handler) }
    }
}

package com.dranelix.android.base.ui.checkout.landing.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

/**
 * A row of the checkout list; each kind makes its own view holder and binds it.
 */
interface CheckoutListItem : ListItem {

    fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>?): RecyclerView.ViewHolder

    fun bind(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

/*
 * Adapts account list items to RecyclerView holders. For an AccountAuthentication item, the item
 * creates its own holder using the listener held in handlerReference, and every other item type
 * gets an empty holder. Binding happens only for AccountAuthenticationViewHolder instances, which
 * receive their item cast to AccountAuthentication.
 */
package com.dranelix.android.base.ui.account.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.account.model.AccountAuthentication
import com.dranelix.android.base.ui.account.model.AccountListItem
import com.dranelix.android.base.ui.account.model.SectionEvents
import com.dranelix.android.base.ui.account.viewholder.AccountAuthenticationViewHolder
import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter
import com.dranelix.android.base.ui.base.viewholder.EmptyViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

class AccountAdapter : BaseListItemAdapter<AccountListItem<ViewHolderListener<SectionEvents>>,
        RecyclerView.ViewHolder, SectionEvents>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AccountAuthenticationViewHolder) {
            // The cast assumes that the item at a position holding this kind of holder is an
            // AccountAuthentication; any other item would throw ClassCastException.
            holder.bind(getItem(position) as AccountAuthentication)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This unchecked cast relies on getItemType returning an AccountListItem for this
        // viewType.
        val listItem = getItemType(viewType) as AccountListItem<ViewHolderListener<SectionEvents>>
        val viewHolder = if (listItem is AccountAuthentication) {
            listItem.createViewHolder(parent, handlerReference.get() as ViewHolderListener<SectionEvents>)
        } else {
            EmptyViewHolder(parent).createViewHolder()
        }
        return viewHolder
    }
}

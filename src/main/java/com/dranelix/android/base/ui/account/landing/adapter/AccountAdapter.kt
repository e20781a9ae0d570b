/*
 * Turns a list of AccountListItem rows into RecyclerView holders for the account landing screen. A
 * view type is turned back into an item by getItemType, and that item builds its own holder,
 * mostly with the handler from handlerReference as its listener. Binding then picks the holder's
 * class and casts the row at that position to the matching model. A refresh callback runs whenever
 * a new, unequal list replaces the current one.
 */
package com.dranelix.android.base.ui.account.landing.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.ui.account.landing.model.AccountAuthentication
import com.dranelix.android.base.ui.account.landing.model.AccountCustomerCare
import com.dranelix.android.base.ui.account.landing.model.AccountDebugLocale
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.account.landing.model.AccountLineDivider
import com.dranelix.android.base.ui.account.landing.model.AccountListItem
import com.dranelix.android.base.ui.account.landing.model.AccountVersionAndLicences
import com.dranelix.android.base.ui.account.landing.model.SectionEvents
import com.dranelix.android.base.ui.account.landing.viewholder.AccountAuthenticationViewHolder
import com.dranelix.android.base.ui.account.landing.viewholder.AccountCustomerCareViewHolder
import com.dranelix.android.base.ui.account.landing.viewholder.AccountDebugLocaleViewHolder
import com.dranelix.android.base.ui.account.landing.viewholder.AccountDefaultViewHolder
import com.dranelix.android.base.ui.account.landing.viewholder.AccountVersionAndLicencesViewHolder
import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter
import com.dranelix.android.base.ui.base.viewholder.EmptyViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

/**
 * Adapter for the AccountListItems
 *
 */
class AccountAdapter(private val refresh: () -> Unit) : BaseListItemAdapter<AccountListItem, RecyclerView.ViewHolder, SectionEvents>() {

    /**
     * Rows of one kind share a view type, so a holder the pool keeps from an earlier list (a
     * divider where the signed-out list had one) is never handed to a row of another kind.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).getSectionViewType().ordinal

    /**
     * Each listed holder is bound with the row at its position, cast to its model. The cast holds
     * only while view type and holder class agree. Divider and empty holders match no branch, so
     * they are never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccountAuthenticationViewHolder -> holder.bind(getItem(position) as AccountAuthentication)
            is AccountDefaultViewHolder -> holder.bind(getItem(position) as AccountDefault)
            is AccountCustomerCareViewHolder -> holder.bind(getItem(position) as AccountCustomerCare)
            is AccountVersionAndLicencesViewHolder -> holder.bind(getItem(position) as AccountVersionAndLicences)
            is AccountDebugLocaleViewHolder -> holder.bind(getItem(position) as AccountDebugLocale)
        }
    }

    /**
     * getItemType maps the view type (the SectionViewType ordinal from getItemViewType) back to an
     * item. That item's own createViewHolder then builds the matching holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (val item = getItemType(viewType)) {
            is AccountAuthentication -> {
                // The handler held by handlerReference is cast to ViewHolderListener and passed
                // in, so this holder reports its events to that handler.
                item.createViewHolder(parent, handlerReference.get() as ViewHolderListener)
            }
            is AccountDefault -> {
                item.createViewHolder(parent, handlerReference.get() as ViewHolderListener)
            }
            is AccountLineDivider -> {
                // The divider's createViewHolder is called with only the parent and takes no
                // listener.
                item.createViewHolder(parent)
            }
            is AccountCustomerCare -> {
                item.createViewHolder(parent, handlerReference.get() as ViewHolderListener)
            }
            is AccountVersionAndLicences -> {
                item.createViewHolder(parent, handlerReference.get() as ViewHolderListener)
            }
            is AccountDebugLocale -> {
                item.createViewHolder(parent, handlerReference.get() as ViewHolderListener)
            }
            else -> {
                // Any view type that resolves to none of the kinds above gets an EmptyViewHolder
                // instead of failing.
                EmptyViewHolder(parent).createViewHolder()
            }
        }
    }

    override fun onCurrentListChanged(previousList: List<AccountListItem>, currentList: List<AccountListItem>) {
        // The base class's own handling runs before the refresh decision.
        super.onCurrentListChanged(previousList, currentList)
        // Lists are compared with equals. Resubmitting an equal list causes no refresh, while any
        // added, removed or changed row does.
        if (previousList != currentList) {
            refresh()
        }
    }
}

/*
 * Adds a replaceable ViewHolderListener to PagingListItemAdapter, held in an AtomicReference that
 * is null until registerEventHandler and again after unregisterEventHandler.
 */
package com.dranelix.android.base.ui.base.adapter

import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import java.util.concurrent.atomic.AtomicReference

abstract class BasePagingListItemAdapter<T : ListItem, VH : RecyclerView.ViewHolder, E> : PagingListItemAdapter<T, VH>() {

    protected val handlerReference = AtomicReference<ViewHolderListener<E>>()

    open fun registerEventHandler(listener: ViewHolderListener<E>) {
        handlerReference.lazySet(listener)
    }

    open fun unregisterEventHandler() {
        handlerReference.set(null)
    }

    /**
     * submitData keeps suspending while this PagingData is presented, so run it in its own
     * coroutine.
     */
    open suspend fun updateItems(pagingData: PagingData<T>) {
        this.submitData(pagingData)
    }
}

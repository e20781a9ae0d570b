/*
 * Base for PagedListAdapter lists that hands the given DiffUtil callback to the superclass and
 * holds one replaceable ViewHolderListener in an AtomicReference, null until registerEventHandler
 * and again after unregisterEventHandler.
 */
package com.dranelix.android.base.ui.base.adapter

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import java.util.concurrent.atomic.AtomicReference

abstract class BasePagedListItemAdapter<T : Any, VH : RecyclerView.ViewHolder, E>(diffCallback: DiffUtil.ItemCallback<T>) : PagedListAdapter<T, VH>(diffCallback) {

    protected val handlerReference = AtomicReference<ViewHolderListener<E>>()

    open fun registerEventHandler(listener: ViewHolderListener<E>) {
        handlerReference.lazySet(listener)
    }

    open fun unregisterEventHandler() {
        handlerReference.set(null)
    }
}

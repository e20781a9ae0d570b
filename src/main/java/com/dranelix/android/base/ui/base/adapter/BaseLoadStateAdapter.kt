/*
 * Base for paging load-state adapters that holds one replaceable ViewHolderListener in an
 * AtomicReference for subclasses; it is null until registerEventHandler is called and again after
 * unregisterEventHandler.
 */
package com.dranelix.android.base.ui.base.adapter

import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import java.util.concurrent.atomic.AtomicReference

abstract class BaseLoadStateAdapter<T : ListItem, VH : RecyclerView.ViewHolder, E : Any> : LoadStateAdapter<VH>() {

    protected val handlerReference = AtomicReference<ViewHolderListener<E>>()

    open fun registerEventHandler(listener: ViewHolderListener<E>) {
        handlerReference.lazySet(listener)
    }

    open fun unregisterEventHandler() {
        handlerReference.set(null)
    }
}

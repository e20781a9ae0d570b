package com.dranelix.android.base.ui.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import java.util.concurrent.atomic.AtomicReference

abstract class BaseListItemAdapter<T : ListItem, VH : RecyclerView.ViewHolder, E> : ListItemRecyclerAdapter<T, VH>() {

    /**
     * Holds at most one listener: registering replaces the previous one and unregistering clears
     * it to null.
     */
    protected val handlerReference = AtomicReference<ViewHolderListener<E>>()

    open fun registerEventHandler(listener: ViewHolderListener<E>) {
        // Unlike set, lazySet does not wait for other threads to see the new listener.
        handlerReference.lazySet(listener)
    }

    open fun unregisterEventHandler() {
        handlerReference.set(null)
    }

    open fun updateItems(items: List<T>) {
        submitList(items)
    }

    /**
     * Call notifyItemChanged on this section's position in the adapter.
     *
     * @param payload Use to give more details about the change.
     */
    inline fun <reified T> updateSection(payload: Any) {
        // Only the first item of type T is notified, and position is -1 when none matches.
        val position = (0 until itemCount).indexOfFirst{
            accessGetItem(it) is T
        }

        notifyItemChanged(position, payload)
    }

    /**
     * Call notifyItemChanged on the position of the first item matching [predicate].
     */
    fun updateSection(payload: Any, predicate: (T) -> Boolean) {
        val position = (0 until itemCount).indexOfFirst {
            predicate(accessGetItem(it))
        }

        notifyItemChanged(position, payload)
    }
}

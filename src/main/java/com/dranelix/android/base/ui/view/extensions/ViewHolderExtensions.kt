package com.dranelix.android.base.ui.view.extensions

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The item view's child with [id], looked up on first read and kept; a missing view throws.
 */
fun <V : View> RecyclerView.ViewHolder.bind(@IdRes id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        ViewLookup { holder, property ->
            holder.itemView.findViewById<V>(id)
                    ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }

/**
 * As [bind], but a missing view reads as null.
 */
fun <V : View> RecyclerView.ViewHolder.bindOptional(@IdRes id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V?> =
        ViewLookup { holder, _ -> holder.itemView.findViewById<V>(id) }

private class ViewLookup<V>(
        private val find: (RecyclerView.ViewHolder, KProperty<*>) -> V
) : ReadOnlyProperty<RecyclerView.ViewHolder, V> {

    private var found = false
    private var view: V? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): V {
        if (!found) {
            view = find(thisRef, property)
            found = true
        }
        return view as V
    }
}

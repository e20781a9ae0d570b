/*
 * Provides bindView delegates for views, activities and fragments. Each delegate finds its view by
 * id through a lookup fitted to its receiver on first read and caches it. Every delegate is
 * registered under its owner in a weak map, so reset can clear all of one owner's caches at once.
 */
package com.obrario.fitanalytics.internal.ui.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Views looked up by id on first use and kept; a fragment's views are dropped with [reset] when
 * its view is destroyed, so that they are looked up again in the next view.
 */
object KotterKnife {
    /**
     * Weak keys let an owner be garbage-collected without ever being unregistered.
     */
    private val lazyMap = WeakHashMap<Any, MutableCollection<Lazy<*>>>()

    fun register(target: Any, lazy: Lazy<*>) {
        lazyMap.getOrPut(target) { mutableListOf() }.add(lazy)
    }

    fun reset(target: Any) {
        lazyMap[target]?.forEach { it.reset() }
    }

    class Lazy<V>(private val initializer: (Any, KProperty<*>) -> V) : ReadOnlyProperty<Any, V> {
        /**
         * A private sentinel marks the unread state, so reset can put the delegate back into it.
         */
        private var value: Any? = EMPTY

        fun reset() {
            value = EMPTY
        }

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): V {
            if (value === EMPTY) value = initializer(thisRef, property)
            return value as V
        }

        private object EMPTY
    }
}

/**
 * A lookup that finds nothing throws IllegalStateException naming the id and the property.
 */
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?) =
    KotterKnife.Lazy { t: Any, property ->
        @Suppress("UNCHECKED_CAST")
        ((t as T).finder(id) as V?) ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
    required<View, V>(id) { findViewById(it) }.also { KotterKnife.register(this, it) }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    required<Activity, V>(id) { findViewById(it) }.also { KotterKnife.register(this, it) }

/**
 * Uses requireView, so reading before the view exists or after it is gone throws, unless the cache
 * still holds a view from before.
 */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    required<Fragment, V>(id) { requireView().findViewById(it) }.also { KotterKnife.register(this, it) }

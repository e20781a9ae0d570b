/*
 * A delegate that stores one value per receiver in a map keyed by thisRef; the default initializer
 * throws, so a read must follow a write.
 */
package com.dranelix.core

import kotlin.reflect.KProperty

class FieldProperty<R, T : Any>(
    val initializer: (R) -> T = { error("Not initialized.") }
) {
    private val map = WeakIdentityHashMap<R, T>()

    operator fun getValue(thisRef: R, property: KProperty<*>): T {
        return map[thisRef] ?: setValue(thisRef, property, initializer(thisRef))
    }

    operator fun setValue(thisRef: R, property: KProperty<*>, value: T): T {
        map[thisRef] = value
        return value
    }
}

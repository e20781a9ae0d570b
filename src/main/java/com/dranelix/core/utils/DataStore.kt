package com.dranelix.core.utils

/** Holds a value that may change, and tells whether it now differs from the one it started with. */
class DataStore<T>(private val initial: T?) {

    private var value: T? = initial

    fun get(): T? = value

    fun set(newValue: T?) {
        value = newValue
    }

    /** Compared by equality with the starting value: setting it back counts as no change. */
    fun hasChanged(): Boolean = value != initial
}

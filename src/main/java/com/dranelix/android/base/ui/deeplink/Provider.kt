package com.dranelix.android.base.ui.deeplink

/**
 * A set of handlers for one screen or flavour, and a direct lookup for keys it answers itself.
 */
interface Provider<K, V> {
    fun getProviders(): List<Handler<K, V>> = emptyList()

    fun get(key: K): V? = null
}

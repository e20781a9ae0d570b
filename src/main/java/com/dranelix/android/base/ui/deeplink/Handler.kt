package com.dranelix.android.base.ui.deeplink

/**
 * Turns a key (a url) into a result; a handler that does not know the key answers its
 * unresolved result.
 */
fun interface Handler<K, V> {
    fun handle(key: K): V
}

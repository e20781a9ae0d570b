package com.dranelix.core

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A map whose keys are compared by identity and held weakly: an entry goes once its key is
 * no longer reachable elsewhere.
 */
class WeakIdentityHashMap<K, V> {
    private val queue = ReferenceQueue<Any?>()
    private val map = HashMap<IdentityKey, V>()

    private class IdentityKey(key: Any?, queue: ReferenceQueue<Any?>?) : WeakReference<Any?>(key, queue) {
        private val hash = System.identityHashCode(key)

        override fun hashCode(): Int = hash

        override fun equals(other: Any?): Boolean =
            this === other || (other is IdentityKey && other.get() != null && other.get() === get())
    }

    private fun expunge() {
        while (true) {
            val stale = queue.poll() ?: break
            map.remove(stale)
        }
    }

    operator fun get(key: K): V? {
        expunge()
        return map[IdentityKey(key, null)]
    }

    operator fun set(key: K, value: V) {
        expunge()
        map[IdentityKey(key, queue)] = value
    }
}

/*
 * Waits for a LiveData's first non-null value, up to two seconds, by counting down a latch from an
 * observer.
 */
package com.dranelix.android.apps.utils

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

/**
 * Timeout, in seconds, for waiting on the first non-null value.
 *
 * @see [await]
 */
private const val DATABASE_VALUE_SHORT_TIMEOUT = 2L

suspend fun <T> LiveData<T>.await(): T? {
    val latch = CountDownLatch(1)
    var value: T? = null
    val innerObserver = Observer<T> {
        value = it
        if (value != null) {
            latch.countDown()
        }
    }
    observeForever(innerObserver)
    try {
        async(CommonPool) {
            // A timeout returns normally, so the latest value seen, possibly null, is still
            // returned.
            latch.await(DATABASE_VALUE_SHORT_TIMEOUT, TimeUnit.SECONDS)
        }.await()
    } finally {
        // Removal runs on the UI dispatcher because LiveData requires observer changes on the main
        // thread.
        launch(UI) {
            removeObserver(innerObserver)
        }
    }
    return value
}

/*
 * Suspends until a LiveData emits a non-null value, waiting at most two seconds. It returns the
 * last value seen, which is null if nothing arrived; LiveDataUtils exposes the same call
 * statically.
 */
package com.dranelix.android.base.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun <T : Any?> LiveData<T>.await(): T? {
    val latch = CountDownLatch(1)
    var result: T? = null
    val innerObserver = Observer<T?> {
        result = it
        if (it != null) {
            latch.countDown()
        }
    }

    observeForever(innerObserver)

    try {
        withContext(Dispatchers.IO) {
            latch.await(2, TimeUnit.SECONDS)
        }
    } finally {
        // Posted to the main thread, which LiveData requires. Being in finally, it removes the
        // observer even after a timeout or cancellation.
        GlobalScope.launch(Dispatchers.Main) {
            this@await.removeObserver(innerObserver)
        }
    }

    return result
}

/** await in the static form some callers use: LiveDataUtils.await(liveData). */
object LiveDataUtils {
    @JvmStatic suspend fun <T : Any?> await(liveData: LiveData<T>): T? = liveData.await()
}

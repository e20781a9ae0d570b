package com.obrario.fitanalytics.sdk

/** A request started with a callback; [cancel] drops it and its callback. */
interface CancellableRequest {
    fun cancel()
}

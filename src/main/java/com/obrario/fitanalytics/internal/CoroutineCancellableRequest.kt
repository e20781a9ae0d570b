package com.obrario.fitanalytics.internal

import com.obrario.fitanalytics.sdk.CancellableRequest
import kotlinx.coroutines.Job

/** Cancelling the request cancels the coroutine that runs it. */
internal class CoroutineCancellableRequest(private val job: Job) : CancellableRequest {
    override fun cancel() {
        job.cancel()
    }
}

/*
 * Helpers that swap a job for a new cancelled-free one, or turn a job into a scope.
 */
package com.dranelix.core.extensions

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun Job.cancelAndCreate(): CompletableJob {
    cancel()
    return Job()
}

fun Job.toScope() = CoroutineScope(this)

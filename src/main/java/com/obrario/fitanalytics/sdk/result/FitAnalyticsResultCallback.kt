/*
 * A single-method callback that receives a result and can be written as a lambda.
 */
package com.obrario.fitanalytics.sdk.result

fun interface FitAnalyticsResultCallback<T> {
    fun onResult(result: T)
}

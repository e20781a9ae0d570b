/*
 * Retries a failing RxJava observable once, by resubscribing, when the failure is an
 * expired-session API error.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import rx.Observable
import rx.functions.Func2

fun <T> Observable<T>.retryIfSessionExpired(): Observable<T> {
    return retryWhen {
        it.zipWith(
            Observable.range(1, 2),
            Func2<Throwable, Int, Pair<Throwable, Int>> { throwable, retryCount -> throwable to retryCount }
        ).flatMap {
            // Only the first error may trigger a retry; a second failure, or any other error, is
            // passed on.
            if (it.first is ApiNewException && (it.first as ApiNewException).errorType == ApiError.EXPIRED_SESSION && it.second == 1) {
                Observable.just(null)
            } else {
                Observable.error(it.first)
            }
        }
    }
}

package com.dranelix.domain.extensions

import com.dranelix.core.network.CallResult
import com.dranelix.domain.common.RepositoryResult

/** A call's result as a repository gives it: the value, or the call's error. */
fun <T> CallResult<T>.toRepositoryResult(): RepositoryResult<T> = when (this) {
    is CallResult.SuccessResult -> RepositoryResult.SuccessResult(value)
    is CallResult.ErrorResult -> RepositoryResult.ErrorResult(apiError)
}

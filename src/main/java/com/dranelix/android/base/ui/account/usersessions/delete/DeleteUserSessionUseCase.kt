/*
 * Maps the repository's RepositoryResult onto UseCaseResult, passing the value or the ApiError
 * through unchanged.
 */
package com.dranelix.android.base.ui.account.usersessions.delete

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import javax.inject.Inject

/** Ends one of the signed-in user's sessions. */
class DeleteUserSessionUseCase @Inject constructor(private val repository: DeleteUserSessionRepository) {

    /**
     * One-to-one mapping: success keeps Unit and error keeps the same ApiError.
     */
    suspend operator fun invoke(sessionId: String): UseCaseResult<Unit> =
        when (val result = repository(sessionId)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}

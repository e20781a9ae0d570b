/*
 * Passes an UpdateParams to UserRepository and converts the RepositoryResult it gets into a
 * UseCaseResult, keeping the saved User or the ApiError unchanged.
 */
package com.dranelix.domain.account.usecase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.user.repository.UserRepository
import com.obrario.wcs.user.model.User
import javax.inject.Inject

/** Updates the user's details; answers the user as saved, or the shop's error. */
class UpdateUserDetailsUseCase @Inject constructor(private val userRepository: UserRepository) {

    /**
     * In UserDataRepository's implementation, each field left null in params stays out of the
     * request.
     */
    suspend operator fun invoke(params: UpdateParams): UseCaseResult<User> =
        when (val result = userRepository.updateUserDetails(params)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}

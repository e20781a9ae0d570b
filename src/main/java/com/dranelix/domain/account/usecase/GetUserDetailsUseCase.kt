/*
 * Reads the user's details through UserRepository and converts its RepositoryResult into the use
 * case's result, keeping the value or the ApiError unchanged.
 */
package com.dranelix.domain.account.usecase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.user.repository.UserRepository
import com.obrario.wcs.user.model.User
import javax.inject.Inject

/** The signed-in user's details as the shop holds them, or the shop's error. */
class GetUserDetailsUseCase @Inject constructor(private val userRepository: UserRepository) {
    /**
     * The when is exhaustive over the two RepositoryResult cases, so it needs no else branch.
     */
    suspend operator fun invoke(): UseCaseResult<User> =
        when (val result = userRepository.getUserDetails()) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}

package com.dranelix.domain.account.usecase

import com.dranelix.domain.account.repository.AccountRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.user.model.UserSummary
import javax.inject.Inject

/**
 * The user's summary at the shop (registration status, consents, ids), or the shop's error; an
 * answer without a summary counts as an error.
 */
class GetUserSummaryUseCase @Inject constructor(private val accountRepository: AccountRepository) {

    suspend operator fun invoke(): UseCaseResult<UserSummary> =
        when (val result = accountRepository.getUserSummary()) {
            is RepositoryResult.SuccessResult -> result.value?.let { UseCaseResult.SuccessResult(it) } ?: UseCaseResult.ErrorResult()
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}

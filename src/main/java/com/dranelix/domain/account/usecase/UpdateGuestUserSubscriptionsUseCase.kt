package com.dranelix.domain.account.usecase

import com.dranelix.domain.account.repository.AccountRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import javax.inject.Inject

/**
 * Saves a guest's subscription choices; the guest is named by e-mail and the key of the e-mail link.
 */
class UpdateGuestUserSubscriptionsUseCase @Inject constructor(private val repository: AccountRepository) {

    suspend operator fun invoke(email: String, key: String, subscriptions: Map<String, Boolean>): UseCaseResult<Unit> =
        when (val result = repository.updateGuestUserSubscriptions(email, key, subscriptions)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(Unit)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}

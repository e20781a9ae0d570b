/*
 * Fetches a guest's subscription preferences by id and email and turns the repository result into
 * a use case result.
 */
package com.dranelix.domain.account.usecase

import javax.inject.Inject
import com.dranelix.domain.account.repository.AccountRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult

/**
 * Fetch subscription preferences for a guest user
 */
class GetGuestUserSubscriptionsUseCase @Inject constructor(private val repository: AccountRepository) {

    /**
     * A success returns only the subscriptions map from the repository value, and an error passes
     * its apiError through unchanged.
     */
    suspend operator fun invoke(
        guestId: String,
        guestEmail: String
    ): UseCaseResult<Map<String, Boolean>> = when (val repositoryGetSubscriptionsResult =
        repository.getGuestUserSubscriptions(guestId, guestEmail)) {
        is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(repositoryGetSubscriptionsResult.value.subscriptions)
        is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(repositoryGetSubscriptionsResult.apiError)
    }
}

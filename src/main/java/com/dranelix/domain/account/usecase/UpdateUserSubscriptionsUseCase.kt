/*
 * Splits a subscription-preference map between two repositories: the loyalty consent entry goes to
 * the user repository as a details update, and the rest goes to the account repository. Both
 * results are folded into one UseCaseResult.
 */
package com.dranelix.domain.account.usecase

import javax.inject.Inject
import com.dranelix.domain.account.repository.AccountRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.user.repository.UserRepository
import kotlinx.coroutines.coroutineScope

class UpdateUserSubscriptionsUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
) {
    private val maLoyaltyConsentKey = "maLoyaltyConsent"

    /**
     * Any non-null consent value, true or false, takes the split path. Without the key, the whole
     * map goes to the account repository unchanged.
     */
    suspend operator fun invoke(subscriptions: Map<String, Boolean>): UseCaseResult<Unit> = coroutineScope {
        val maLoyaltyConsentValue = subscriptions[maLoyaltyConsentKey]

        if (maLoyaltyConsentValue != null) {
            // Works on a copy so the caller's map is left untouched.
            val subscriptionsToUpdateMut = subscriptions.toMutableMap()
            subscriptionsToUpdateMut.remove(maLoyaltyConsentKey)

            val updateParam = UpdateParams(
                maLoyaltyConsentValue = maLoyaltyConsentValue,
            )

            val updateUserDetailsSuccessResult = userRepository.updateUserDetails(updateParam)
            val updateUserSubscriptionsSuccessResult = accountRepository.updateUserSubscriptions(subscriptionsToUpdateMut)

            // Both calls have already run, one after the other, so one may succeed while the other
            // fails. When both fail, the user-details error is reported.
            when {
                updateUserDetailsSuccessResult is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(updateUserDetailsSuccessResult.apiError)
                updateUserSubscriptionsSuccessResult is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(updateUserSubscriptionsSuccessResult.apiError)
                else -> UseCaseResult.SuccessResult(Unit)
            }
        } else {
            when (val response = accountRepository.updateUserSubscriptions(subscriptions)) {
                is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(response.apiError)
                else -> UseCaseResult.SuccessResult(Unit)
            }
        }
    }
}

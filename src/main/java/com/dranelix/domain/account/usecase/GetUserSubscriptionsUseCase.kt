/*
 * Fetches the logged-in user's subscription preferences as a map of names to flags. When
 * brand.isTon is set, it returns the repository's subscriptions result directly. Otherwise it also
 * fetches the user summary and adds its loyalty consent to the map under one fixed key. If either
 * request fails, the result is an error. The subscriptions error is checked first, so it is the
 * one reported when both requests fail.
 */
package com.dranelix.domain.account.usecase

import javax.inject.Inject
import com.dranelix.api.client.core.env.Brand
import com.dranelix.domain.account.repository.AccountRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetch subscription preferences for currently logged in user
 */
class GetUserSubscriptionsUseCase @Inject constructor(
        private val repository: AccountRepository,
        private val brand: Brand
) {

    /**
     * The key for loyalty consent is written after the subscriptions are copied in, so it replaces
     * any subscription entry with the same name.
     */
    private val maLoyaltyConsentKey = "maLoyaltyConsent"

    suspend operator fun invoke(): UseCaseResult<Map<String, Boolean>> = coroutineScope {
        if (brand.isTon) {
            return@coroutineScope when (val repositoryGetSubscriptionsResult = repository.getUserSubscriptions()) {
                is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(repositoryGetSubscriptionsResult.value.subscriptions)
                is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(repositoryGetSubscriptionsResult.apiError)
            }
        }

        // Each request is awaited before the next one is started, so the user summary is requested
        // only after the subscriptions call has returned.
        val subscriptionsResultDeferred = async { repository.getUserSubscriptions() }
        val subscriptionsResult = subscriptionsResultDeferred.await()
        val userSummaryResultDeferred = async { repository.getUserSummary() }
        val loyaltyConsentResult = userSummaryResultDeferred.await()

        when {
            // This branch comes first, so when both calls fail the subscriptions apiError is
            // returned and the summary error is dropped.
            subscriptionsResult is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(subscriptionsResult.apiError)
            loyaltyConsentResult is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(loyaltyConsentResult.apiError)
            else -> {
                val subscriptions = mutableMapOf<String, Boolean>()
                if (subscriptionsResult is RepositoryResult.SuccessResult) {
                    // A null value or null subscriptions map adds nothing, so success can still
                    // return a map that holds only the consent entry, or an empty map.
                    subscriptionsResult.value?.subscriptions?.let {
                        subscriptions.putAll(it)
                    }
                }

                if (loyaltyConsentResult is RepositoryResult.SuccessResult) {
                    // When loyaltyConsent is null, the consent key is left out of the map instead
                    // of being set to false.
                    loyaltyConsentResult.value?.loyaltyConsent?.let {
                        subscriptions[maLoyaltyConsentKey] = it
                    }
                }

                UseCaseResult.SuccessResult(subscriptions)
            }
        }
    }
}

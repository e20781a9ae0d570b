package com.dranelix.domain.account.repository

import com.dranelix.domain.common.RepositoryResult
import com.obrario.wcs.user.model.UserSubscriptions
import com.obrario.wcs.user.model.UserSummary

/**
 * The account's data at the shop that the account use cases read and change: the marketing
 * subscriptions (of the signed-in user or of a guest) and the user's summary.
 */
interface AccountRepository {

    suspend fun getUserSubscriptions(): RepositoryResult<UserSubscriptions>

    suspend fun getGuestUserSubscriptions(guestId: String, guestEmail: String): RepositoryResult<UserSubscriptions>

    suspend fun getUserSummary(): RepositoryResult<UserSummary?>

    suspend fun updateUserSubscriptions(subscriptions: Map<String, Boolean>): RepositoryResult<Unit>

    /** A guest's subscriptions, named by the e-mail and the key of the link the guest followed. */
    suspend fun updateGuestUserSubscriptions(email: String, key: String, subscriptions: Map<String, Boolean>): RepositoryResult<Unit>
}

/*
 * Implements AccountRepository by building each request from an injected SDK factory and running
 * it through executeForResult. Reads of subscriptions pass through requireValue, so a success
 * without a body becomes an error. The summary keeps a possibly null value. Updates are reduced to
 * Unit with toUnit, so callers learn only whether they succeeded.
 */
package com.dranelix.data.repositories.account

import com.dranelix.domain.account.repository.AccountRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.language.LanguageManager
import com.obrario.wcs.user.getusersubscriptions.GetGuestUserSubscriptionsFactory
import com.obrario.wcs.user.getusersubscriptions.GetUserSubscriptionsFactory
import com.obrario.wcs.user.getusersummary.GetUserSummaryFactory
import com.obrario.wcs.user.model.UserSubscriptions
import com.obrario.wcs.user.model.UserSummary
import com.obrario.wcs.user.updateusersubscriptions.UpdateGuestUserSubscriptionsFactory
import com.obrario.wcs.user.updateusersubscriptions.UpdateUserSubscriptionsFactory
import javax.inject.Inject

/** The account's subscriptions and summary, asked of and sent to the shop through the SDK's requests. */
class AccountDataRepository @Inject constructor(
    private val getUserSubscriptionsFactory: GetUserSubscriptionsFactory,
    private val getGuestUserSubscriptionsFactory: GetGuestUserSubscriptionsFactory,
    private val getUserSummaryFactory: GetUserSummaryFactory,
    private val updateUserSubscriptionsFactory: UpdateUserSubscriptionsFactory,
    private val updateGuestUserSubscriptionsFactory: UpdateGuestUserSubscriptionsFactory,
    private val languageManager: LanguageManager
) : AccountRepository {

    /**
     * A successful answer with no body becomes a generic error rather than a null value.
     */
    override suspend fun getUserSubscriptions(): RepositoryResult<UserSubscriptions> =
        executeForResult(getUserSubscriptionsFactory.createRequest()).requireValue()

    /**
     * The shop looks a guest up by e-mail ([guestId], as the e-mail preferences screen passes it) in
     * the app's language; the link's key ([guestEmail]) is needed only to save the choices.
     */
    override suspend fun getGuestUserSubscriptions(guestId: String, guestEmail: String): RepositoryResult<UserSubscriptions> =
        executeForResult(getGuestUserSubscriptionsFactory.createRequest(languageManager.languageIsoOrDefault, guestId)).requireValue()

    /**
     * No requireValue here: a successful answer without a body arrives as SuccessResult(null).
     */
    override suspend fun getUserSummary(): RepositoryResult<UserSummary?> =
        executeForResult(getUserSummaryFactory.createRequest())

    /**
     * The map takes each subscription name to whether the user opts in.
     */
    override suspend fun updateUserSubscriptions(subscriptions: Map<String, Boolean>): RepositoryResult<Unit> =
        executeForResult(updateUserSubscriptionsFactory.createRequest().subscriptions(subscriptions)).toUnit()

    /**
     * The guest is identified by e-mail and key, since there is no session to identify them.
     */
    override suspend fun updateGuestUserSubscriptions(email: String, key: String, subscriptions: Map<String, Boolean>): RepositoryResult<Unit> =
        executeForResult(updateGuestUserSubscriptionsFactory.createRequest(email, key).subscriptions(subscriptions)).toUnit()
}

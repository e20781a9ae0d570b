/*
 * Asks the server to remove one card and reports the outcome as a RepositoryResult<String>.
 * Success carries the cardId that was sent, not anything from the response, so callers learn which
 * card was removed. Server errors become an ApiNewException built from that same cardId.
 */
package com.dranelix.android.base.ui.wallet.domain

import javax.inject.Inject
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.CallResult
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.core.Schedulers
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.wallet.removecard.RemoveCardFactory

class RemoveCardRepository @Inject constructor(
    private val removeCardFactory: RemoveCardFactory,
    private val schedulers: Schedulers
) {

    private fun getError(cardId: String): ApiNewException = ApiNewException(cardId)

    suspend operator fun invoke(cardId: String): RepositoryResult<String> {

        val result = RequestManager.executeCall(
            removeCardFactory.createRequest(cardId),
            "",
            schedulers.io
        )

        val callResult =
            if (result.first?.body() != null && result.first?.isSuccessful == true) {
                // The body is only checked for being non-null; its content is never read.
                CallResult.SuccessResult(cardId)
            } else if (result.first?.errors() != null) {
                CallResult.ErrorResult(
                    getError(cardId)
                )
            } else {
                // A null second makes this throw instead of producing an ErrorResult.
                CallResult.ErrorResult(
                    result.second ?: throw ApiNewException("Illegal usage of new executeCall")
                )
            }

        return callResult.toRepositoryResult()
    }
}

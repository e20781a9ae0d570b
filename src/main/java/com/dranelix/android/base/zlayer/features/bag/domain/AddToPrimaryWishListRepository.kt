/*
 * Adds list items to the primary wish list by wrapping a callback request in a coroutine. execute
 * asks the factory for a request carrying the item ids, the clear-before flag and bot-manager
 * headers, then suspends until RequestManager reports back. Success resumes with Unit and a server
 * error is mapped by handleAddToWishListErrors. The trailing block resumes with an unspecified
 * ApiNewException.
 */
package com.dranelix.android.base.zlayer.features.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.android.base.zlayer.features.bag.extensions.handleAddToWishListErrors
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AddToPrimaryWishListRepository @Inject constructor(private val addToPrimaryWishListFactory: AddToPrimaryWishListFactory) {

    suspend fun execute(listItemIds: List<String>, clearListBeforeOperation: Boolean): RepositoryResult<Unit> {
        // Each outcome must resume this continuation only once, since a second resume throws.
        return suspendCancellableCoroutine { continuation ->
            val addToWishListRequest = addToPrimaryWishListFactory.createRequest(listItemIds, clearListBeforeOperation, BotManagerUtils.getBotManagerHeaders())
            RequestManager.executeCall(addToWishListRequest) {
                // Resolves the message through the NapApplication singleton, so the application
                // must already be initialised; the error uses ApiError.UNSPECIFIED rather than a
                // server code.
                val errorMessage = NapApplication.getInstance().getString(R.string.wish_list_error_unknown)
                continuation.resume(RepositoryResult.ErrorResult(ApiNewException(errorMessage, ApiError.UNSPECIFIED)))
            }?.isSuccessfulOrElse(
                    onSuccess = { continuation.resume(RepositoryResult.SuccessResult(Unit)) },
                    onError = { error ->
                        val errorMessage = error.handleAddToWishListErrors()
                        continuation.resume(RepositoryResult.ErrorResult(errorMessage))
                    })
        }
    }
}

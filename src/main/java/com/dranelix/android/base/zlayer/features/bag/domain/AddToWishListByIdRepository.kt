/*
 * Adds list items to a wish list chosen by its numeric id, suspending the caller until the
 * callback-based request finishes. It works like the primary-list repository, except that the
 * request carries wishListId and no bot-manager headers. Success resumes with Unit and server
 * errors go through handleAddToWishListErrors. The trailing block resumes with an unspecified
 * ApiNewException built from the generic wish-list message.
 */
package com.dranelix.android.base.zlayer.features.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.zlayer.features.bag.extensions.handleAddToWishListErrors
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.wishlist.addtowishlistbyid.AddToWishListByIdFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AddToWishListByIdRepository @Inject constructor(private val addToWishListByIdFactory: AddToWishListByIdFactory) {

    suspend fun execute(wishListId: Long, listItemIds: List<String>, clearListBeforeOperation: Boolean): RepositoryResult<Unit> {
        // Each outcome resumes this continuation once; resuming it again would throw.
        return suspendCancellableCoroutine { continuation ->
            val addToWishListRequest = addToWishListByIdFactory.createRequest(wishListId, listItemIds, clearListBeforeOperation)
            RequestManager.executeCall(addToWishListRequest) {
                // Needs the NapApplication instance to resolve the string resource.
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

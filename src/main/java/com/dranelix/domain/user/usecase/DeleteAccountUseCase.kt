package com.dranelix.domain.user.usecase

import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.user.deleteaccount.DeleteAccountFactory
import javax.inject.Inject

/**
 * Deletes the signed-in user's account, then signs the user out here too. A failed call (or none
 * made) is an error.
 */
class DeleteAccountUseCase @Inject constructor(
    private val deleteAccountFactory: DeleteAccountFactory,
    private val signOut: SignOutUseCase
) {

    suspend operator fun invoke(): UseCaseResult<Unit> {
        val (response, apiError) = RequestManager.executeCall(deleteAccountFactory.createRequest(), StringResource.EMPTY)
        if (response?.isSuccessful != true) return UseCaseResult.ErrorResult(apiError)
        signOut()
        return UseCaseResult.SuccessResult(Unit)
    }
}

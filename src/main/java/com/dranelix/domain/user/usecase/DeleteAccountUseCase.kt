package com.dranelix.domain.user.usecase

import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.user.deleteaccount.DeleteAccountFactory
import javax.inject.Inject

/** Deletes the signed-in user's account. A failed call (or none made) is an error. */
class DeleteAccountUseCase @Inject constructor(
    private val deleteAccountFactory: DeleteAccountFactory
) {

    suspend operator fun invoke(): UseCaseResult<Unit> {
        val (response, apiError) = RequestManager.executeCall(deleteAccountFactory.createRequest(), StringResource.EMPTY)
        return if (response?.isSuccessful == true) UseCaseResult.SuccessResult(Unit) else UseCaseResult.ErrorResult(apiError)
    }
}

/*
 * Fetches the bag with the SDK request on the IO dispatcher, turning a bag into success and SDK
 * errors into the shared bag error mapping.
 */
package com.dranelix.domain.bag.usecase

import com.dranelix.domain.bag.extensions.GetBagErrorsExtensions
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.bag.getbag.GetBagFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The user's bag as the shop holds it, or the bag error to show. */
class GetBagUseCase @Inject constructor(private val getBagFactory: GetBagFactory) {

    suspend operator fun invoke(): UseCaseResult<Bag> = withContext(Dispatchers.IO) {
        // The default error is kept when the request throws. It is also kept when the call
        // succeeds with a null bag, since onSuccess then sets nothing.
        var result: UseCaseResult<Bag> = UseCaseResult.ErrorResult()
        runCatching { getBagFactory.createRequest().execute() }.getOrNull()?.isSuccessfulOrElse(
            onSuccess = { bag -> if (bag != null) result = UseCaseResult.SuccessResult(bag) },
            onError = { errors -> result = UseCaseResult.ErrorResult(GetBagErrorsExtensions.handleGetBagErrors(errors)) }
        )
        result
    }
}

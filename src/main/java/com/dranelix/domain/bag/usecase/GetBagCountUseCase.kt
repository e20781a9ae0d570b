/*
 * Runs the SDK's bag-count request on the IO dispatcher and maps its outcome to an Int result,
 * using the shared bag error mapping for SDK errors.
 */
package com.dranelix.domain.bag.usecase

import com.dranelix.domain.bag.extensions.GetBagErrorsExtensions
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.bag.getbagcount.GetBagCountRequestFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** How many items the user's bag holds, as the shop counts them, or the bag error to show. */
class GetBagCountUseCase @Inject constructor(private val getBagCountRequestFactory: GetBagCountRequestFactory) {

    suspend operator fun invoke(): UseCaseResult<Int> = withContext(Dispatchers.IO) {
        // The default is an error with no details. It stays so when the request throws, because
        // getOrNull then gives null and isSuccessfulOrElse is never called.
        var result: UseCaseResult<Int> = UseCaseResult.ErrorResult()
        // runCatching swallows any exception from building or executing the request, so no
        // exception reaches the caller.
        runCatching { getBagCountRequestFactory.createRequest().execute() }.getOrNull()?.isSuccessfulOrElse(
            onSuccess = { count -> result = UseCaseResult.SuccessResult(count) },
            onError = { errors -> result = UseCaseResult.ErrorResult(GetBagErrorsExtensions.handleGetBagErrors(errors)) }
        )
        result
    }
}

/*
 * Runs BagPreviewRepository on the IO dispatcher and maps its RepositoryResult one to one onto
 * UseCaseResult, passing the preview or the ApiError through unchanged. The preview's type is lost
 * in UseCaseResult<*>, so callers must cast the value.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain

import com.dranelix.core.Schedulers
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class BagPreviewUseCase @Inject constructor(
    private val repository: BagPreviewRepository,
    private val schedulers: Schedulers
) {

    suspend operator fun invoke(countryIso: String): UseCaseResult<*> = withContext(schedulers.io) {
        when (val result = repository(countryIso)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
    }
}

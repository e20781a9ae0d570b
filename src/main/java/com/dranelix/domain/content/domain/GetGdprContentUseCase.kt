package com.dranelix.domain.content.domain

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.data.CoreMediaRepository
import com.dranelix.domain.common.CoreMediaContent
import javax.inject.Inject

/** The consent texts of the CMS component of the given key. */
class GetGdprContentUseCase @Inject constructor(
    private val coreMediaRepository: CoreMediaRepository
) {

    suspend operator fun invoke(key: String): UseCaseResult<List<CoreMediaContent>> =
        when (val result = coreMediaRepository.getComponent(key)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}

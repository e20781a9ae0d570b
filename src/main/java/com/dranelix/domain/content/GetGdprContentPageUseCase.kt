package com.dranelix.domain.content

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.data.CoreMediaRepository
import com.dranelix.domain.common.CoreMediaContent
import javax.inject.Inject

/** The pieces of the CMS page of the given key (the privacy settings page). */
class GetGdprContentPageUseCase @Inject constructor(
    private val coreMediaRepository: CoreMediaRepository
) {

    suspend operator fun invoke(key: String): UseCaseResult<List<CoreMediaContent>> =
        when (val result = coreMediaRepository.getPage(key)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}

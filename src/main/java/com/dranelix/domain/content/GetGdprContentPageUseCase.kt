package com.dranelix.domain.content

import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.domain.GetGdprContentUseCase
import javax.inject.Inject

/**
 * A consent page of the CMS (the privacy settings) by its key. A page with no content is an
 * error: the screen has nothing to show.
 */
class GetGdprContentPageUseCase @Inject constructor(
    private val getGdprContentUseCase: GetGdprContentUseCase
) {

    suspend operator fun invoke(key: String): UseCaseResult<List<CoreMediaContent>> =
        when (val result = getGdprContentUseCase(key)) {
            is UseCaseResult.SuccessResult -> if (result.value.isEmpty()) UseCaseResult.ErrorResult() else result
            is UseCaseResult.ErrorResult -> result
        }
}

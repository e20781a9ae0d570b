package com.dranelix.domain.porter.usecase

import com.dranelix.core.utils.SettingUtils
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.language.LanguageManager
import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryRequestFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stories of one Porter category, in the app's language, or in the default language when the
 * feed is not written in the app's one (UNSUPPORTED_LANGUAGES); a failed call is an error result.
 */
class GetPorterStoriesUseCase @Inject constructor(
    private val requestFactory: GetStoriesByCategoryRequestFactory,
    private val languageManager: LanguageManager
) {

    suspend operator fun invoke(categoryId: String): UseCaseResult<List<Section>> = withContext(Dispatchers.IO) {
        val languageIso = languageManager.languageIsoOrDefault
        val iso = if (GetPorterStoriesUseCaseKt.UNSUPPORTED_LANGUAGES.contains(languageIso)) SettingUtils.defaultLanguageIso else languageIso
        var result: UseCaseResult<List<Section>> = UseCaseResult.ErrorResult()
        requestFactory.createRequest(categoryId, iso).execute()
            .isSuccessfulOrElse({ result = UseCaseResult.SuccessResult(it) }, { })
        result
    }
}

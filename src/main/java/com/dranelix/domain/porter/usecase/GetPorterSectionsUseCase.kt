package com.dranelix.domain.porter.usecase

import com.dranelix.core.utils.SettingUtils
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.language.LanguageManager
import com.dranelix.porterdigital.Sections
import com.dranelix.porterdigital.getarticles.GetArticlesRequestFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sections of the Porter landing feed, in the app's language, or in the default language when
 * the feed is not written in the app's one (UNSUPPORTED_LANGUAGES); a failed call is an error result.
 */
class GetPorterSectionsUseCase @Inject constructor(
    private val requestFactory: GetArticlesRequestFactory,
    private val languageManager: LanguageManager
) {

    suspend operator fun invoke(): UseCaseResult<Sections> = withContext(Dispatchers.IO) {
        val languageIso = languageManager.languageIsoOrDefault
        val iso = if (GetPorterSectionsUseCaseKt.UNSUPPORTED_LANGUAGES.contains(languageIso)) SettingUtils.defaultLanguageIso else languageIso
        var result: UseCaseResult<Sections> = UseCaseResult.ErrorResult()
        requestFactory.createRequest(iso).execute()
            .isSuccessfulOrElse({ result = UseCaseResult.SuccessResult(it) }, { })
        result
    }
}

/*
 * Loads LAD categories for the stored country ISO code and language and returns them as a result.
 * A non-empty list becomes a SuccessResult. An empty list and any thrown Exception both become an
 * ErrorResult that carries no cause.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.api.client.lad.client.LadApiClient
import com.dranelix.api.client.lad.pojo.category.Category
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting

class GetLadCategoriesRepository @Inject constructor(private val ladApiClient: LadApiClient,
                                 private val countryOldAppSetting: CountryOldAppSetting,
                                 private val languageOldAppSetting: LanguageOldAppSetting) {

    fun getLadCategories(): RepositoryResult<List<Category>> {

        return try {
            val categories = ladApiClient.getCategories(
                    countryOldAppSetting.get().countryIso,
                    languageOldAppSetting.get()
            )
            if (categories.isNotEmpty()) {
                RepositoryResult.SuccessResult(categories)
            } else {
                // An empty list is treated exactly like a failed call.
                RepositoryResult.ErrorResult<Exception>()
            }
        } catch (e: Exception) {
            // The caught exception is discarded, so callers cannot tell what went wrong.
            RepositoryResult.ErrorResult<Exception>()
        }
    }
}

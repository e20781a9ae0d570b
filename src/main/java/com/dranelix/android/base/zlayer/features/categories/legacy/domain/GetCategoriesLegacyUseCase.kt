/*
 * Builds the legacy category list by matching CoreMedia categories to top-level LAD categories and
 * attaching the product summaries of each match. getCategories fetches both category sources in
 * parallel, saves in SaleAppSetting whether any CoreMedia category is a sale category, and pairs
 * each CoreMedia category with a LAD id or INVALID_CATEGORY. execute then requests product
 * summaries for the paired ids concurrently and keeps only the categories whose request succeeded.
 * All repository work runs on the IO dispatcher, and if the first stage fails the result is an
 * ErrorResult with no summaries requested.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isSaleCategory
import com.dranelix.android.base.zlayer.features.categories.legacy.model.CompleteCategoryResponse
import com.dranelix.android.base.zlayer.features.categories.legacy.model.IntermediaryCategoriesResponse
import com.dranelix.api.client.lad.pojo.category.Category as LadCategory
import com.dranelix.persistence.settings.SaleAppSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class GetCategoriesLegacyUseCase @Inject constructor(
        private val getLadCategoriesRepository: GetLadCategoriesRepository,
        private val getProductSummariesFromTopLevelCategoriesRepository: GetProductSummariesFromTopLevelCategoriesRepository,
        private val getCoreMediaCategoriesRepository: GetCoreMediaCategoriesRepository,
        private val saleAppSetting: SaleAppSetting
) {

    /**
     * Results keep the CoreMedia category order, because awaitAll returns values in the order the
     * async jobs were created.
     */
    suspend fun execute(): UseCaseResult<List<CompleteCategoryResponse>> = withContext(Dispatchers.IO) {
        when (val categories = getCategories()) {
            is UseCaseResult.SuccessResult ->
                categories.value.map { categoryResponse ->
                    async {
                        // An unmatched category is skipped with no network call, and filterNotNull
                        // removes it later.
                        if (categoryResponse.ladCategoryId == INVALID_CATEGORY) {
                            null
                        } else {
                            val topLevelProductSummariesResponse = getProductSummariesFromTopLevelCategoriesRepository
                                    .getProductSummaries(categoryResponse.ladCategoryId)

                            // A failed summaries call drops only this category, and the other
                            // categories still reach the result.
                            if (topLevelProductSummariesResponse is RepositoryResult.SuccessResult) {
                                CompleteCategoryResponse(
                                        categoryResponse.coreMediaCategory,
                                        categoryResponse.ladCategoryId,
                                        topLevelProductSummariesResponse.value
                                )
                            } else {
                                null
                            }
                        }
                    }
                }.awaitAll().filterNotNull().let { completeCategories ->
                    if (completeCategories.isNotNullOrEmpty()) {
                        UseCaseResult.SuccessResult(completeCategories)
                    } else {
                        // This branch runs when nothing is left. For example, with three
                        // categories where two are unmatched and one summaries call fails, the
                        // result is an error, not an empty success.
                        UseCaseResult.ErrorResult<Exception>()
                    }
                }

            else -> UseCaseResult.ErrorResult<Exception>()
        }
    }

    private suspend fun getCategories(): UseCaseResult<List<IntermediaryCategoriesResponse>> = withContext(Dispatchers.IO) {
        val ladCategoriesJob = async { getLadCategoriesRepository.getLadCategories() }
        val coreMediaCategoriesJob = async { getCoreMediaCategoriesRepository.getCoreMediaCategories() }

        // Both jobs are already running, so awaiting CoreMedia first does not make the two calls
        // run one after the other.
        val coreMediaCategoriesResponse = coreMediaCategoriesJob.await()

        val ladCategoriesResponse = ladCategoriesJob.await()

        if (coreMediaCategoriesResponse is RepositoryResult.SuccessResult && ladCategoriesResponse is RepositoryResult.SuccessResult) {
            val hasSale = coreMediaCategoriesResponse.value.any { it.isSaleCategory() }
            // The flag is saved only when both fetches succeed, so a failed run leaves the earlier
            // sale setting unchanged.
            saleAppSetting.save(hasSale)

            val topLevelCategories = getTopLevelLadCategories(ladCategoriesResponse.value)

            UseCaseResult.SuccessResult(mapCategories(coreMediaCategoriesResponse.value, topLevelCategories))
        } else {
            UseCaseResult.ErrorResult<Exception>()
        }
    }

    private fun getTopLevelLadCategories(ladCategories: List<LadCategory>) = ladCategories.filter {
        // A parentId of null or 0 marks a root category, so child categories are never used for
        // matching.
        it.parentId == null || it.parentId == 0
    }

    // This mapper map the Id of the Top Level Category which will be needed to do the Product Summaries Call
    private fun mapCategories(coreMediaCategories: List<CoreMediaCategory>, topLevelLadCategories: List<LadCategory>) =
            coreMediaCategories
                    .map { coreMediaCategory ->
                        IntermediaryCategoriesResponse(
                                coreMediaCategory,
                                topLevelLadCategories.firstOrNull { ladCategory ->
                                    when (coreMediaCategory.id) {
                                        "LINK_TARGET_MISSING" -> ladCategory.name.equals(coreMediaCategory.name ?: "", true)
                                        "LINK_TARGET_CATEGORY" -> ladCategory.urlKey.equals(
                                                coreMediaCategory.url?.substringAfterLast("/")?.replace("-", "_") ?: "", true)
                                        else -> ladCategory.urlKey.equals(coreMediaCategory.seoSegment?.replace("-", "_")?.replace("/", "") ?: "", true)
                                    }

                                }?.id ?: INVALID_CATEGORY)
                    }


    companion object {
        /**
         * This id is given when no top-level LAD category matches. Matching ignores case. For an
         * ordinary id, a seoSegment of "/summer-sale" becomes "summer_sale" and must equal the LAD
         * urlKey. LINK_TARGET_CATEGORY uses the last path segment of url with the same
         * dash-to-underscore swap, and LINK_TARGET_MISSING compares names.
         */
        const val INVALID_CATEGORY = -1
    }
}

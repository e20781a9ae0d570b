/*
 * Runs the top-categories request on the IO dispatcher, asking for the full depth and the sale
 * children, and turns the outcome into a RepositoryResult. The result starts as an error. Only the
 * success callback with a non-empty list replaces it, and it does so after saving the sale key. A
 * thrown exception is tracked as a non-fatal event and returned as an error that carries it.
 */
package com.dranelix.android.base.zlayer.features.categories.list.domain

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.deeplink.settings.DeepLinksAppSetting
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.utils.extensions.getSale
import com.dranelix.persistence.settings.SaleCategoryKeyAppSetting
import com.obrario.sdk.product.model.Category
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shop's top-level categories with their whole tree (sale children included). The sale
 * category's key is remembered; an empty answer, an error answer or a failed call is an error.
 */
class GetTopLevelCategoriesRepository @Inject constructor(
        private val categoryRequestFactory: GetTopCategoriesFactory,
        deepLinksAppSetting: DeepLinksAppSetting,
        private val saleCategoryKeyAppSetting: SaleCategoryKeyAppSetting,
        private val appTracker: TrackerFacade
) {

    companion object {
        private const val DEPTH_AND_LIMIT = "*"
    }

    suspend fun getTopLevelCategories(): RepositoryResult<List<Category>> = withContext(Dispatchers.IO) {
        try {
            // The result starts as an error with no exception attached. An empty list or the
            // failure callback leaves it unchanged, and it is returned as is.
            var result: RepositoryResult<List<Category>> = RepositoryResult.ErrorResult<Exception>()
            categoryRequestFactory.createRequest()
                    .depthAndLimit(DEPTH_AND_LIMIT)
                    .returnSaleChildren(true)
                    .execute()
                    .isSuccessfulOrElse({ categories ->
                        if (categories.isNotEmpty()) {
                            // This saves null when the list has no sale category. It runs before
                            // the result is set, so if the save throws, the catch below returns an
                            // error instead of the list.
                            saleCategoryKeyAppSetting.save(categories.getSale()?.urlKeyword)
                            result = RepositoryResult.SuccessResult(categories.toList())
                        }
                    }, { })
            result
        } catch (e: Exception) {
            // Each exception caught here, including one from the save, is tracked before it is
            // wrapped.
            appTracker.trackEvent(AnalyticsEvent.NonFatalEvent(e))
            RepositoryResult.ErrorResult(e)
        }
    }
}

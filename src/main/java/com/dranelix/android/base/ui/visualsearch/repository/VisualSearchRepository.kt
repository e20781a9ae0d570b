/*
 * Builds one request from the image, brand, session country, language setting and user segments.
 * It runs that request on the IO scheduler and folds every outcome into a UseCaseResult, so
 * callers never see an exception. The catalog setting and the utils object are taken in but not
 * read here.
 */
package com.dranelix.android.base.ui.visualsearch.repository

import com.dranelix.android.base.utils.VisualSearchUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.Schedulers
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.retina.model.VisualSearchResults
import com.obrario.retina.request.GetVisualSearchFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * Runs a visual search for the shop of this brand, country and language, with the user's
 * segments; out-of-stock products are included.
 */
@Singleton
class VisualSearchRepository @Inject constructor(
    private val factory: GetVisualSearchFactory,
    catalogAppSetting: CatalogAppSetting,
    private val languageAppSetting: LanguageNewAppSetting,
    private val appSessionStore: AppSessionStore,
    private val brand: Brand,
    private val schedulers: Schedulers,
    visualSearchUtils: VisualSearchUtils,
) {

    /** debug: the search runs on the engine under test (the settings' fashion lens switch). */
    suspend fun search(image: String, debug: Boolean): UseCaseResult<VisualSearchResults> = withContext(schedulers.io) {
        // Segments are joined with commas, so [a, b] becomes "a,b". With no segments null is sent
        // rather than an empty string. A missing language setting sends an empty ISO code.
        val request = factory.createRequest(
            image,
            brand.name,
            appSessionStore.country,
            RESULT_SIZE,
            languageAppSetting.get()?.iso.orEmpty(),
            true,
            debug,
            appSessionStore.userSegments.joinToString(",").ifEmpty { null }
        )
        try {
            // execute blocks until the response arrives, which is why the whole body runs inside
            // withContext(schedulers.io).
            val response = request.execute()
            val body = response.body()
            // Success needs both a 2xx status and a non-null body. A 200 with no body still gives
            // ErrorResult.
            if (response.isSuccessful && body != null) UseCaseResult.SuccessResult(body) else UseCaseResult.ErrorResult()
        } catch (e: Exception) {
            // Any exception thrown while executing becomes a plain ErrorResult, and its cause is
            // not kept.
            UseCaseResult.ErrorResult()
        }
    }

    private companion object {
        /**
         * The most results asked for in one search.
         */
        const val RESULT_SIZE = 20
    }
}

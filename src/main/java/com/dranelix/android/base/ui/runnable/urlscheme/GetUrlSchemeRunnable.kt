/*
 * Refreshes the stored URL schemes from a remote configuration for the current store. run sends
 * the request and keeps the returned UrlType list only when the response succeeded with a body. It
 * then replaces the whole stored table with the converted rows. convertToDatabasePojo maps each
 * UrlType to a UrlScheme, using parsePromotion for the page name and parseCaptureGroups for its
 * groups.
 */
package com.dranelix.android.base.ui.runnable.urlscheme

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.core.Schedulers
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.CallResult
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.Promotion
import com.dranelix.persistence.database.room.dao.UrlSchemeDao
import com.dranelix.persistence.database.room.entity.UrlScheme
import com.dranelix.persistence.database.room.repository.UrlSchemeRepository
import com.obrario.configuration.urls.pojo.CaptureGroup
import com.obrario.configuration.urls.pojo.UrlType
import com.obrario.configuration.urls.request.GetUrlConfigurationFactory
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import java.util.Locale

class GetUrlSchemeRunnable @Inject constructor(
        private val urlSchemeDao: UrlSchemeDao,
        private val getUrlConfigurationFactory: GetUrlConfigurationFactory,
        private val storeInfo: StoreInfo,
        private val schedulers: Schedulers,
) : UrlSchemeRepository.GetUrlSchemesContract {

    override suspend fun run() {
        // The store name is lowercased with Locale.ROOT, so the request does not depend on the
        // device language.
        val configuration = getUrlConfigurationFactory.createRequest(storeInfo.store.lowercase(Locale.ROOT))

        var urls: List<UrlType> = emptyList()
        val (response, error) = RequestManager.executeCall(configuration, StringResource.EMPTY, schedulers.io) { }
        val body = response?.body()
        val errors = response?.errors()
        // The CallResult built here is discarded. Its effects are the urls assignment in the
        // success branch and the throw when the call returned neither a response nor an error.
        when {
            response?.isSuccessful == true && body != null -> {
                urls = body
                CallResult.SuccessResult(Unit)
            }
            errors != null -> {
                errors as GenericErrorEmitter
                CallResult.ErrorResult(
                        ApiError(StringResource.fromId(R.string.generic_error), ApiErrorType.UNSPECIFIED)
                )
            }
            else -> CallResult.ErrorResult(
                    error ?: throw ApiError(
                            StringResource.fromText("Illegal usage of new executeCall"),
                            ApiErrorType.UNSPECIFIED
                    )
            )
        }

        // A failed or empty download returns before deleteAll, so the previously stored schemes
        // stay in place.
        if (urls.isEmpty()) return
        // Deleting before inserting leaves the table holding exactly the downloaded set, with no
        // rows from an earlier configuration.
        urlSchemeDao.deleteAll()

        val urlSchemes = convertToDatabasePojo(urls)
        urlSchemeDao.insertAll(urlSchemes)
    }

    private fun convertToDatabasePojo(urls: List<UrlType>): List<UrlScheme> {
        return urls.map { urlType ->
            UrlScheme(
                    promotion = parsePromotion(urlType.page),
                    type = urlType.type,
                    regex = urlType.regex,
                    groups = parseCaptureGroups(urlType.groups).toMutableList(),
                    construct = urlType.construct
            )
        }
    }

    private fun parseCaptureGroups(captureGroups: List<CaptureGroup>): List<UrlScheme.CaptureGroup> {
        // ROUTING_WORD, PARTIAL_SEO and any null results are dropped, so the stored group list can
        // be shorter than the configured one.
        return captureGroups.mapNotNull { listedCaptureGroup ->
            val captureGroup = when (listedCaptureGroup) {
                CaptureGroup.ROUTING_WORD -> null
                CaptureGroup.PARTIAL_SEO -> null
                else -> UrlScheme.CaptureGroup.fromValue(listedCaptureGroup.value)
            }

            captureGroup
        }
    }

    private fun parsePromotion(page: String): Promotion {
        // Matching ignores case: page "pdp" becomes "PDP" and maps to PRODUCT_PAGE, and any
        // unlisted name gives UNKNOWN.
        return when (page.uppercase()) {
            "PDP" -> Promotion.PRODUCT_PAGE
            "PLP" -> Promotion.CATEGORY_LIST_BY_KEY
            "CONTENT" -> Promotion.HARD_LUXURY
            else -> Promotion.UNKNOWN
        }
    }
}

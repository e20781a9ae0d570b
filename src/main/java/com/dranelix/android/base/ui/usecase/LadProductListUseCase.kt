/*
 * Fetches product summaries on the IO dispatcher and wraps them in a UseCaseResult. The isEIP flag
 * picks between an EIP-preview request and a what's-new request. Both requests read the stored
 * country ISO and language, and both use the default filter limit and offset. The flag is copied
 * into the returned LadProductList, so callers can tell the two lists apart.
 */
package com.dranelix.android.base.ui.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.lad.client.ItemVisibility
import com.dranelix.api.client.lad.client.LadApiClient
import com.dranelix.api.client.lad.client.builder.WhatsNew
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState
import com.dranelix.core.Schedulers
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import kotlinx.coroutines.withContext

class LadProductListUseCase @Inject constructor(
        private val ladApiClient: LadApiClient,
        private val countryOldAppSetting: CountryOldAppSetting,
        private val languageOldAppSetting: LanguageOldAppSetting,
        private val schedulers: Schedulers
) {

    suspend operator fun invoke(
            isEIP: Boolean
    ): UseCaseResult<LadProductList> = withContext(schedulers.io) {
        try {
            // true builds an EIP-preview request restricted to EIP_VISIBLE items, with null as its
            // last argument; false asks for items that are new now.
            val builder = when (isEIP) {
                true -> ladApiClient.ladProductSummariesRequestBuilderFactory.createByEIPPreview(
                        countryOldAppSetting.get().countryIso,
                        languageOldAppSetting.get(),
                        ItemVisibility.EIP_VISIBLE,
                        FilterState.defaultLimit,
                        FilterState.defaultOffset,
                        null
                )
                false -> ladApiClient.ladProductSummariesRequestBuilderFactory.createByWhatsNew(
                        countryOldAppSetting.get().countryIso,
                        languageOldAppSetting.get(),
                        WhatsNew.NOW,
                        FilterState.defaultLimit,
                        FilterState.defaultOffset
                )
            }
            // An ApiException thrown while building the request or reading productSummaries is
            // caught below; other exceptions propagate to the caller.
            val productSummaries = builder.productSummaries
            UseCaseResult.SuccessResult(LadProductList(isEIP, productSummaries.summaries))
        } catch (e: ApiException) {
            // Every ApiException maps to the same error value, an empty message with
            // ApiError.UNSPECIFIED.
            UseCaseResult.ErrorResult(ApiNewException("", ApiError.UNSPECIFIED))
        }
    }
}

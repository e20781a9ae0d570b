/*
 * Wraps BagRepository.setPromotion with a settings update and analytics. Each call sends exactly
 * one tracking event: apply on success, reject on failure. Both events carry the promotion, the
 * screen name, the page type and the page title. The optional naptchaToken goes to the repository
 * unchanged.
 */
package com.dranelix.domain.bag.usecase

import android.content.Context
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.core.resources.toString
import com.dranelix.domain.bag.repository.BagRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/**
 * Applies a promotion code to the bag. An applied code updates the app settings and is tracked as
 * applied; a refused one is tracked with the message the customer sees ([context] resolves it).
 */
class SetPromotionUseCase @Inject constructor(
    private val repository: BagRepository,
    private val bagUtils: BagUtils,
    private val appTracker: TrackerFacade,
) {

    suspend operator fun invoke(
        context: Context,
        promotion: String,
        pageTitle: String?,
        screenName: ScreenNames,
        pageType: PageTypes,
        naptchaToken: String? = null,
    ): UseCaseResult<Bag> = when (val result = repository.setPromotion(promotion, naptchaToken)) {
        is RepositoryResult.SuccessResult -> {
            bagUtils.updateAppSettings(result.value)
            // The screen and page type are sent as their enum constant names; pageTitle may be
            // null.
            appTracker.trackEvent(AnalyticsEvent.ApplyPromoCodeEvent(promotion, screenName.name, pageType.name, pageTitle))
            UseCaseResult.SuccessResult(result.value)
        }
        is RepositoryResult.ErrorResult -> {
            // The message is the API error's string resource resolved with context. It is null
            // when there is no error or no string resource, and the reject event is still sent in
            // that case.
            val message = result.apiError?.stringResource?.toString(context)
            appTracker.trackEvent(AnalyticsEvent.RejectPromoCodeEvent(promotion, message, screenName.name, pageType.name, pageTitle))
            UseCaseResult.ErrorResult(result.apiError)
        }
    }
}

package com.dranelix.android.base.ui.designer.domain

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.designer.model.DesignerUpdateResult
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory
import javax.inject.Inject

/**
 * Adds the designer to the signed-in user's favourite designers, or takes it out when it is one
 * already (unless it is to be kept). The answer is the designer's state afterwards: when the change
 * fails (or there is no designer), the state it had before, so the screen shows what is kept.
 */
class UpdateDesignerPreferencesUseCase @Inject constructor(
    private val updateUserDetailsFactory: UpdateUserDetailsFactory,
    private val userAppSetting: UserAppSetting,
    private val appTracker: TrackerFacade,
) {

    /** [add]: keep or make the designer a favourite, never take it out. */
    suspend operator fun invoke(identifier: String, label: String, add: Boolean = false): UseCaseResult<DesignerUpdateResult> =
        update(identifier, label, add, screenName = null, pageType = null, pageTitle = null)

    suspend operator fun invoke(
        designerIdentifier: String,
        designerName: String,
        maintainAsFavourite: Boolean,
        pageType: String,
        screenName: String,
        pageTitle: String?,
    ): UseCaseResult<DesignerUpdateResult> = update(designerIdentifier, designerName, maintainAsFavourite, screenName, pageType, pageTitle)

    suspend operator fun invoke(
        designerId: String,
        designerName: String,
        pageName: String,
        pageType: String,
        pageTitle: String?,
    ): UseCaseResult<DesignerUpdateResult> = update(designerId, designerName, false, pageName, pageType, pageTitle)

    private suspend fun update(
        identifier: String,
        label: String,
        keepAsFavourite: Boolean,
        screenName: String?,
        pageType: String?,
        pageTitle: String?,
    ): UseCaseResult<DesignerUpdateResult> {
        val preferences = userAppSetting.get()?.designerPreferences.orEmpty()
        val isFavourite = preferences.any { it.equals(identifier, ignoreCase = true) }
        val before = DesignerPreferenceState.of(isFavourite)
        if (identifier.isBlank() || (isFavourite && keepAsFavourite)) return UseCaseResult.SuccessResult(DesignerUpdateResult(before))

        val changed = if (isFavourite) preferences.filterNot { it.equals(identifier, ignoreCase = true) } else preferences + identifier
        val (response, _) = RequestManager.executeCall(updateUserDetailsFactory.createRequest().designerPreferences(changed), StringResource.EMPTY)
        val user = response?.body()
        if (response?.isSuccessful != true || user == null) return UseCaseResult.SuccessResult(DesignerUpdateResult(before))

        userAppSetting.save(user)
        appTracker.trackEvent(
            if (isFavourite) AnalyticsEvent.RemoveFavouriteDesignersEvent(label, screenName, pageType, pageTitle)
            else AnalyticsEvent.AddFavouriteDesignersEvent(label, screenName, pageType, pageTitle)
        )
        return UseCaseResult.SuccessResult(DesignerUpdateResult(DesignerPreferenceState.of(!isFavourite)))
    }
}

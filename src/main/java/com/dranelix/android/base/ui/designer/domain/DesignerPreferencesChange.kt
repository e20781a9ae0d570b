package com.dranelix.android.base.ui.designer.domain

import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.user.getusersummary.GetUserSummaryFactory
import com.obrario.wcs.user.model.UserSummary
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory

/**
 * Sends [preferences] as the user's favourite designers, then reads the user's summary, which is
 * the answer; a failure of either call is the error.
 */
internal suspend fun changeDesignerPreferences(
    preferences: List<String>,
    updateUserDetailsFactory: UpdateUserDetailsFactory,
    getUserSummaryFactory: GetUserSummaryFactory,
): UseCaseResult<UserSummary> {
    val (updated, updateError) = RequestManager.executeCall(updateUserDetailsFactory.createRequest().designerPreferences(preferences), StringResource.EMPTY)
    if (updated?.isSuccessful != true) return UseCaseResult.ErrorResult(updateError)
    val (response, readError) = RequestManager.executeCall(getUserSummaryFactory.createRequest(), StringResource.EMPTY)
    val summary = response?.body()
    return if (response?.isSuccessful == true && summary != null) UseCaseResult.SuccessResult(summary) else UseCaseResult.ErrorResult(readError)
}

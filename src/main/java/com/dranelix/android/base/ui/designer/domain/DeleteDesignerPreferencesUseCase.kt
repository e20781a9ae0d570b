/*
 * Removes a designer from the stored favourites list and hands the rest to
 * changeDesignerPreferences, which sends it and returns the refreshed user summary.
 */
package com.dranelix.android.base.ui.designer.domain

import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.wcs.user.getusersummary.GetUserSummaryFactory
import com.obrario.wcs.user.model.UserSummary
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory
import javax.inject.Inject

/** Takes the designer out of the signed-in user's favourite designers; the answer is the user's summary afterwards. */
class DeleteDesignerPreferencesUseCase @Inject constructor(
    private val userAppSetting: UserAppSetting,
    private val updateUserDetailsFactory: UpdateUserDetailsFactory,
    private val getUserSummaryFactory: GetUserSummaryFactory,
) {

    suspend operator fun invoke(designerIdentifier: String): UseCaseResult<UserSummary> {
        val preferences = userAppSetting.get()?.designerPreferences.orEmpty()
        // Every case-insensitive match goes, e.g. ["x", "X", "y"] minus "x" leaves ["y"]; an
        // absent designer leaves the list unchanged, but it is still sent.
        val removed = preferences.filterNot { it.equals(designerIdentifier, ignoreCase = true) }
        return changeDesignerPreferences(removed, updateUserDetailsFactory, getUserSummaryFactory)
    }
}

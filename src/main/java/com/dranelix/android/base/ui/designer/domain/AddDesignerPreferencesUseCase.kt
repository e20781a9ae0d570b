/*
 * Adds a designer to the stored favourites list and hands that list to changeDesignerPreferences,
 * which sends it and returns the refreshed user summary.
 */
package com.dranelix.android.base.ui.designer.domain

import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.wcs.user.getusersummary.GetUserSummaryFactory
import com.obrario.wcs.user.model.UserSummary
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory
import javax.inject.Inject

/** Adds the designer to the signed-in user's favourite designers; the answer is the user's summary afterwards. */
class AddDesignerPreferencesUseCase @Inject constructor(
    private val userAppSetting: UserAppSetting,
    private val updateUserDetailsFactory: UpdateUserDetailsFactory,
    private val getUserSummaryFactory: GetUserSummaryFactory,
) {

    suspend operator fun invoke(designerIdentifier: String): UseCaseResult<UserSummary> {
        // With no stored user, or no preferences, the list starts empty.
        val preferences = userAppSetting.get()?.designerPreferences.orEmpty()
        // The duplicate check ignores case, e.g. ["ab"] plus "AB" stays ["ab"], but the request is
        // still sent.
        val added = if (preferences.any { it.equals(designerIdentifier, ignoreCase = true) }) preferences else preferences + designerIdentifier
        return changeDesignerPreferences(added, updateUserDetailsFactory, getUserSummaryFactory)
    }
}

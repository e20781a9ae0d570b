package com.dranelix.android.base.ui.designer.domain

import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.UserAppSetting
import javax.inject.Inject

/**
 * Whether the designer is among the signed-in user's favourite designers, as last stored for the
 * user (identifiers compared ignoring case). No stored user means not a favourite.
 */
class IsFavouriteDesignerUseCase @Inject constructor(
    private val userAppSetting: UserAppSetting,
) {

    suspend operator fun invoke(identifier: String): UseCaseResult<Boolean> =
        UseCaseResult.SuccessResult(
            userAppSetting.get()?.designerPreferences.orEmpty().any { it.equals(identifier, ignoreCase = true) },
        )
}

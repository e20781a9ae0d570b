package com.dranelix.android.base.ui.designer.domain

import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.UserAppSetting
import javax.inject.Inject

/**
 * The identifiers of the signed-in user's favourite designers, as last stored for the user; none
 * when no user is stored.
 */
class GetFavouriteDesignersUseCase @Inject constructor(
    private val userAppSetting: UserAppSetting,
) {

    suspend operator fun invoke(): UseCaseResult<List<String>> =
        UseCaseResult.SuccessResult(userAppSetting.get()?.designerPreferences.orEmpty())
}

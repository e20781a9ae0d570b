package com.dranelix.android.base.ui.designer.domain

import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.UserAppSetting
import javax.inject.Inject

/** The signed-in user's favourite designers (their identifiers), as last stored for the user; none without a user. */
class GetFavouriteDesignersUseCase @Inject constructor(
    private val userAppSetting: UserAppSetting,
) {

    suspend operator fun invoke(): UseCaseResult<List<String>> =
        UseCaseResult.SuccessResult(userAppSetting.get()?.designerPreferences.orEmpty())
}

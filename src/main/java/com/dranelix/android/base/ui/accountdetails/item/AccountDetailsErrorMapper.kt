package com.dranelix.android.base.ui.accountdetails.item

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsEvents
import com.dranelix.android.base.ui.accountdetails.model.ShowNaptcha
import com.dranelix.android.base.ui.accountdetails.model.ShowUpdateError
import com.dranelix.android.base.ui.accountdetails.model.UpdateType
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import javax.inject.Inject

/**
 * Turns a failed update into what the screen shows: the captcha when the shop asks for one, else
 * the shop's message (or the generic failure text when it sent none) on the section updated.
 */
class AccountDetailsErrorMapper @Inject constructor() {

    fun mapToErrorState(error: ApiError, updateType: UpdateType?): AccountDetailsEvents =
        if (error.apiErrorType == ApiErrorType.NAPTCHA_REQUIRED) {
            ShowNaptcha(updateType)
        } else {
            ShowUpdateError(
                updateType,
                error.stringResource.takeIf { it != StringResource.EMPTY }
                    ?: StringResource.fromId(R.string.account_details_update_failed_message)
            )
        }
}

/*
 * Ignores the SDK error it receives and stores a localized first-name message, tagged
 * ADDRESS_FIRST_NAME, in slot 0 of the array shared with its creator.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import kotlin.Unit

class FirstNameNotProvidedError(private val apiNewException: Array<ApiNewException>) : (com.obrario.sdk.core.ApiError) -> Unit {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // Overwrites any earlier entry; an empty array would make this assignment throw.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.getResources().getString(R.string.account_error_first_name_not_provided),
                ApiError.ADDRESS_FIRST_NAME)
    }
}

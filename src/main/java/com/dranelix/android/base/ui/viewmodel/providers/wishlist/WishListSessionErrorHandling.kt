package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionErrorEmitter

/**
 * A wish-list call that can only fail on the session or in general (deleting a wish list), as the
 * error shown: session expired, or the wish list's unknown error.
 */
fun handleError(errors: SessionErrorEmitter, context: Context): ApiNewException {
    var returnedError: ApiNewException? = null
    errors.handle(
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED) },
        { returnedError = ApiNewException(context.getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION) }
    )
    return returnedError ?: ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED)
}

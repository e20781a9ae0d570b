/*
 * Reports a password with too few letters by filling two caller-supplied Ref.ObjectRef holders,
 * one with the localized message and one with REGISTER_INVALID_PASSWORD, so the caller can
 * assemble the error itself.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import kotlin.jvm.internal.Ref

class RegisterMinimumLettersErrorHandler(
    private val message: Ref.ObjectRef<String>,
    private val apiError: Ref.ObjectRef<ApiError>
) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The message differs from the minimum-digits handler, but the code set below is the same.
        message.element =
            ApplicationResourceUtils.resources.getString(R.string.register_error_password_minimum_letters)
        apiError.element = ApiError.REGISTER_INVALID_PASSWORD
    }
}

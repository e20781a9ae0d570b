/*
 * Reports a too-short password by filling two caller-supplied Ref.ObjectRef holders with a
 * formatted message and REGISTER_INVALID_PASSWORD. The required length is read from an integer
 * resource, so the text stays in step with that configured value.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import kotlin.jvm.internal.Ref

class RegisterShortPasswordErrorHandler(
    private val message: Ref.ObjectRef<String>,
    private val apiError: Ref.ObjectRef<ApiError>
) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // getString with an argument formats the string, so an integer resource of 8 would be
        // inserted into the message as 8.
        message.element = ApplicationResourceUtils.resources.getString(
            R.string.login_error_password_short,
            ApplicationResourceUtils.resources.getInteger(R.integer.register_password_length)
        )
        // The code does not carry the length and only names the general invalid-password case.
        apiError.element = ApiError.REGISTER_INVALID_PASSWORD
    }
}

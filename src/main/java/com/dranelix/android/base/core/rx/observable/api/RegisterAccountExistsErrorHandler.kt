/*
 * Reports an already-registered account through two caller-supplied Ref.ObjectRef holders rather
 * than an array. One holder gets the localized message and the other gets REGISTER_EXISTING_EMAIL,
 * and the caller can read both after invoke.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import kotlin.jvm.internal.Ref

class RegisterAccountExistsErrorHandler(
    private val message: Ref.ObjectRef<String>,
    private val apiError: Ref.ObjectRef<ApiError>
) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The message is set before the code, but the caller only sees both once invoke returns.
        message.element =
            ApplicationResourceUtils.resources.getString(R.string.login_error_account_exists)
        apiError.element = ApiError.REGISTER_EXISTING_EMAIL
    }
}

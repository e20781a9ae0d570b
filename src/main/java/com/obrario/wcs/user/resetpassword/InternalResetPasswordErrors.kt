package com.obrario.wcs.user.resetpassword

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.user.error.ResetPasswordErrors
import com.obrario.wcs.main.error.apiError
import com.obrario.wcs.main.error.route

/**
 * Routes a failed password reset by its HTTP status and error key. The 400s are the password
 * rules (too short, too long, digits, letters, blacklisted, containing the user id or the old
 * password, repeated characters) and then any other; a 404 names an unknown or an expired token;
 * a 500 or 501 names the mail service or not.
 */
class InternalResetPasswordErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter) : ResetPasswordErrors {

    override fun handle(error400_1: (ApiError) -> Unit, error400_2: (ApiError) -> Unit, error400_3: (ApiError) -> Unit,
                        error400_4: (ApiError) -> Unit, error400_5: (ApiError) -> Unit, error400_6: (ApiError) -> Unit,
                        error400_7: (ApiError) -> Unit, error400_8: (ApiError) -> Unit, error401: (ApiError) -> Unit,
                        error404_1: (ApiError) -> Unit, error404_2: (ApiError) -> Unit, error429: (ApiError) -> Unit,
                        error500_1: (ApiError) -> Unit, error500_2: (ApiError) -> Unit, error501_1: (ApiError) -> Unit,
                        error501_2: (ApiError) -> Unit) {
        val error = apiRawErrorEmitter.apiError()
        val key = error.errorKey.orEmpty()
        when (error.statusCode) {
            401 -> error401(error)
            404 -> if (key.contains("EXPIRED")) error404_2(error) else error404_1(error)
            429 -> error429(error)
            500 -> if (key.contains("MAIL")) error500_2(error) else error500_1(error)
            501 -> if (key.contains("MAIL")) error501_2(error) else error501_1(error)
            else -> when {
                key.contains("MINIMUMLENGTH") -> error400_1(error)
                key.contains("MAXIMUMLENGTH") -> error400_2(error)
                key.contains("MINIMUMDIGITS") -> error400_3(error)
                key.contains("MINIMUMLETTERS") -> error400_4(error)
                key.contains("BLACKLISTED") -> error400_5(error)
                key.contains("USERIDMATCH") || key.contains("PASSWORD_IN_PASSWORD") -> error400_6(error)
                key.contains("MAXCONSECUTIVECHAR") || key.contains("MAXINTANCECHAR") -> error400_7(error)
                else -> error400_8(error)
            }
        }
    }

    /** The captcha outcomes, by status; any other status calls none of them. */
    override fun handle(error206RegistrationUnderminer: (ApiError) -> Unit, error401NoUnderminer: (ApiError) -> Unit,
                        error403NapchaBadLength: (ApiError) -> Unit) =
        apiRawErrorEmitter.route(emptyMap(), mapOf(206 to error206RegistrationUnderminer, 401 to error401NoUnderminer,
            403 to error403NapchaBadLength))

}

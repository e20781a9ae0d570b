package com.obrario.wcs.user.login

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.user.error.LoginErrors
import com.obrario.wcs.user.model.UserSummary

interface LoginRequest : ApiCall<UserSummary, LoginErrors> {
    fun naptchaToken(naptchaToken: String): LoginRequest
}

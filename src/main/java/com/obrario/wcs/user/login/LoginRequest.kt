package com.obrario.wcs.user.login

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.user.error.LoginErrors
import com.obrario.wcs.user.model.UserSummary

interface LoginRequest : ApiCall<UserSummary, LoginErrors> {
    fun naptchaToken(naptchaToken: String): LoginRequest

    /** Tells the shop that the user has just given the consents it asked for on sign-in. */
    fun externalConsentsProvided(): LoginRequest
}

package com.obrario.wcs.session

import com.obrario.sdk.captcha.model.Captcha
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The commerce API's captcha: a new challenge, and the check of an answer. */
interface InternalCaptchaClient {

    @POST("{storeId}/captcha")
    fun newCaptcha(@Path("storeId") storeId: String, @Body body: InternalNewCaptchaRequest): ComposableApiCall<Captcha, ApiRawErrorEmitter>

    @POST("{storeId}/captcha/verify")
    fun verifyCaptcha(@Path("storeId") storeId: String, @Body body: InternalVerifyCaptchaRequest): ComposableApiCall<Captcha, ApiRawErrorEmitter>
}

data class InternalNewCaptchaRequest(val businessType: String, val captchaField: String)

/** The challenge's [token] (as the new captcha gave it) and the [solution]: the picked squares' numbers, 1-9 in order. */
data class InternalVerifyCaptchaRequest(val token: String, val solution: Int)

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

    @POST("{storeId}/captcha/{captchaId}/verify")
    fun verifyCaptcha(@Path("storeId") storeId: String, @Path("captchaId") captchaId: Int, @Body body: InternalVerifyCaptchaRequest): ComposableApiCall<Captcha, ApiRawErrorEmitter>
}

data class InternalNewCaptchaRequest(val businessType: String, val captchaField: String)

data class InternalVerifyCaptchaRequest(val responseAnswer: String)

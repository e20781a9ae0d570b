package com.obrario.wcs.session.verifycaptcha

import javax.inject.Inject
import com.obrario.sdk.captcha.model.Captcha
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.session.InternalCaptchaClient
import com.obrario.wcs.session.InternalVerifyCaptchaRequest

/**
 * Checks an answer to a captcha; a right answer comes back with the token later requests carry.
 * The app's callers hand the challenge's token first and the number their picked squares make second.
 */
class VerifyCaptchaFactory @Inject constructor(private val internalCaptchaClient: InternalCaptchaClient, private val storeInfo: StoreInfo) : VerifyCaptchaRequestFactory {

    override fun createRequest(responseAnswer: String, captchaId: Int): VerifyCaptchaRequest = storeInfo.storeId.let { storeId ->
        object : VerifyCaptchaRequest {
            override fun execute(): ApiResponse<Captcha, GenericErrorEmitter> =
                internalCaptchaClient.verifyCaptcha(storeId, InternalVerifyCaptchaRequest(responseAnswer, captchaId)).execute()
                    .mapError { GenericApiErrorEmitter(it) }

            override fun copy(): VerifyCaptchaRequest = this
        }
    }
}

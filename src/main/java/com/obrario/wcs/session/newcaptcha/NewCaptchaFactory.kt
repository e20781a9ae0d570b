/*
 * Builds requests for a new captcha challenge: the store id is read once when the request is made,
 * and each execute sends the business's name and the captcha field to the commerce API, turning a
 * raw error into a general one.
 */
package com.obrario.wcs.session.newcaptcha

import javax.inject.Inject
import com.obrario.sdk.captcha.model.Business
import com.obrario.sdk.captcha.model.Captcha
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.session.InternalCaptchaClient
import com.obrario.wcs.session.InternalNewCaptchaRequest

class NewCaptchaFactory @Inject constructor(private val internalCaptchaClient: InternalCaptchaClient, private val storeInfo: StoreInfo) : NewCaptchaRequestFactory {

    override fun createRequest(businessType: Business, captchaField: String): NewCaptchaRequest = storeInfo.storeId.let { storeId ->
        object : NewCaptchaRequest {
            override fun execute(): ApiResponse<Captcha, GenericErrorEmitter> =
                internalCaptchaClient.newCaptcha(storeId, InternalNewCaptchaRequest(businessType.businessName, captchaField)).execute()
                    .mapError { GenericApiErrorEmitter(it) }

            // Returns the same object; execute builds a new call each time anyway.
            override fun copy(): NewCaptchaRequest = this
        }
    }
}

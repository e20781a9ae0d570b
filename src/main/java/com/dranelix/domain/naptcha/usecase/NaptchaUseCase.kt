/*
 * Fetches and checks captcha challenges through the commerce SDK. getNewCaptcha builds a request
 * for the brand's business and the app's language, and verifyCaptcha sends a token with a numeric
 * answer. Both go through the private execute, which turns the call's response into a success
 * carrying the Captcha body or into an error.
 */
package com.dranelix.domain.naptcha.usecase

import com.dranelix.android.base.R
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.language.LanguageManager
import com.obrario.sdk.captcha.model.Business
import com.obrario.sdk.captcha.model.Captcha
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory
import javax.inject.Inject

/**
 * The captcha ("Naptcha") the shop asks for before some requests: a new challenge for this
 * brand in the app's language, and the check of the user's answer, whose token then goes with
 * the request.
 */
class NaptchaUseCase @Inject constructor(
    private val newCaptchaFactory: NewCaptchaFactory,
    private val verifyCaptchaFactory: VerifyCaptchaFactory,
    private val brand: Brand,
    private val languageManager: LanguageManager,
) {

    suspend fun getNewCaptcha(): UseCaseResult<Captcha> =
        execute(newCaptchaFactory.createRequest(business(), languageManager.languageIsoOrDefault))

    suspend fun verifyCaptcha(token: String, solution: Int): UseCaseResult<Captcha> =
        execute(verifyCaptchaFactory.createRequest(token, solution))

    /**
     * A response counts as a success only when it is successful and also has a body, so a
     * successful but empty answer still becomes an ErrorResult.
     */
    private suspend fun <E : ApiErrorEmitter> execute(call: ApiCall<Captcha, E>): UseCaseResult<Captcha> {
        // The naptcha_dialog_failed text is the message handed to the request manager for a failed
        // call.
        val (response, apiError) = RequestManager.executeCall(call, StringResource.fromId(R.string.naptcha_dialog_failed))
        val captcha = response?.body()
        return if (response?.isSuccessful == true && captcha != null) UseCaseResult.SuccessResult(captcha) else UseCaseResult.ErrorResult(apiError)
    }

    /**
     * The checks run in order, so a brand matching both would count as NAP; any brand that is
     * neither NAP nor MRP gets TON.
     */
    private fun business(): Business = when {
        brand.isNap() -> Business.NAP
        brand.isMrp() -> Business.MRP
        else -> Business.TON
    }
}

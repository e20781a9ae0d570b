/*
 * Runs captcha requests on the IO dispatcher and streams their progress as Resource values.
 * getChallenge fetches a new captcha for the brand's business and a language. verifyChallenge
 * submits a token with a numeric solution. Both post loading first, then either success or a
 * generic error. Results from both calls share one stream, so each success is wrapped in a
 * CaptchaOperation tagged GET or VERIFY.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.captcha.model.Business
import com.obrario.sdk.captcha.model.Captcha
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NaptchaLiveData(): ScopedLiveData<Resource<NaptchaLiveData.CaptchaOperation>>() {

    @Inject lateinit var brand: Brand
    @Inject lateinit var newCaptchaFactory: NewCaptchaFactory
    @Inject lateinit var verifyCaptchaFactory: VerifyCaptchaFactory
    @Inject lateinit var storeInfo: StoreInfo

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Checks NAP first, then MRP, and any brand that is neither falls back to TON, so a new brand
     * would map to TON without warning. The parameter shadows the injected field, and getChallenge
     * passes in the field.
     */
    fun getBusiness(brand: Brand): Business {
        return if(brand.isNap()) {
            Business.NAP
        } else if(brand.isMrp()) {
            Business.MRP
        } else {
            Business.TON
        }
    }

    fun getChallenge(language: String) = launch(Dispatchers.IO) {
        // Loading is posted first; if the request throws, an error is posted instead.
        postValue(Resource.loading())

        RequestManager.executeCall(newCaptchaFactory.createRequest(getBusiness(brand), language), {
            postValue(Resource.error(ApiNewException("", ApiError.UNSPECIFIED)))
        })?.isSuccessfulOrElse(
            onSuccess = {
                postValue(Resource.success(CaptchaOperation(CaptchaOperation.Operation.GET,it)))
            },
            onError = {
                postValue(Resource.error(ApiNewException("", ApiError.UNSPECIFIED)))
            }
        )
    }

    /**
     * Works like getChallenge, but builds the request from the token and the solution and tags a
     * success as VERIFY.
     */
    fun verifyChallenge(token: String, solution: Int) = launch(Dispatchers.IO) {
        postValue(Resource.loading())

        RequestManager.executeCall(verifyCaptchaFactory.createRequest(token, solution), {
            postValue(Resource.error(ApiNewException("", ApiError.UNSPECIFIED)))
        })?.isSuccessfulOrElse(
            onSuccess = {
                postValue(Resource.success(CaptchaOperation(CaptchaOperation.Operation.VERIFY,it)))
            },
            onError = {
                postValue(Resource.error(ApiNewException("", ApiError.UNSPECIFIED)))
            }
        )
    }

    /**
     * Records which request produced the captcha, since GET and VERIFY results arrive on the same
     * LiveData and observers must tell them apart.
     */
    class CaptchaOperation(val type: CaptchaOperation.Operation, val captcha: Captcha) {
        enum class Operation {
            GET, VERIFY
        }
    }
}

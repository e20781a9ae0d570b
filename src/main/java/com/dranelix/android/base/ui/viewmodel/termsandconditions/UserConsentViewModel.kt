/*
 * Turns consent actions into repository calls. Each of the four request methods sets one
 * GdprRequest on request, and result maps it through GdprProvider.performRequest. The two public
 * LiveData then follow the newest request's consent and outcome streams, and nothing runs until
 * they are observed.
 */
package com.dranelix.android.base.ui.viewmodel.termsandconditions

import androidx.lifecycle.LiveData

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.repository.GdprProvider
import com.dranelix.android.base.ui.repository.UserConsent
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.gdpr.pojo.UserConsentResponse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class UserConsentViewModel : BaseViewModel() {

    private val repository = GdprProvider()

    private val request = MutableLiveData<GdprRequest>()
    /**
     * Every value set on request, even one equal to the last, yields a fresh performRequest call
     * and a new UserConsent.
     */
    private val result: LiveData<UserConsent<String, UserConsentResponse>> =
        request.map { repository.performRequest(it) }

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * switchMap drops the previous request's stream, so observers only see the latest request's
     * results.
     */
    val consentLiveData: LiveData<String> = result.switchMap { it.consent }
    val requestResultLiveData: LiveData<Resource<UserConsentResponse>> = result.switchMap { it.requestResult }


    override fun reloadOnReconnect() {
        // If you want to retry a request when the internet connection is back up you can do it here
    }

    fun checkConsents() {
        request.value = CheckConsentsRequest
    }

    fun getSchema() {
        request.value = GetSchemaRequest
    }

    fun getConsent() {
        request.value = GetConsentRequest
    }

    /**
     * Like the other request methods, this assigns value directly, so it must run on the main
     * thread.
     */
    fun setConsent(consents: Map<String, Boolean>) {
        request.value = SetConsentRequest(consents)
    }
}

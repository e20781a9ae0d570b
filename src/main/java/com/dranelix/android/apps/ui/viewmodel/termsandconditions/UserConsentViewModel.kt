/*
 * Turns UI calls into GdprRequest values on one MutableLiveData, maps each through
 * GdprProvider.performRequest, and exposes the consent and requestResult streams of the newest
 * result. The setters assign request.value, so they must run on the main thread.
 */
package com.dranelix.android.apps.ui.viewmodel.termsandconditions

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.ui.model.Resource
import com.dranelix.android.apps.ui.repository.GdprProvider
import com.dranelix.android.apps.ui.repository.UserConsent
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel
import com.obrario.gdpr.pojo.UserConsentResponse

class UserConsentViewModel(application: NapApplication) : BaseViewModel(application) {

    private val repository = GdprProvider()

    private val request = MutableLiveData<GdprRequest>()
    /**
     * The map is lazy: a request set before anyone observes is handled once observation starts,
     * and only the latest one.
     */
    private val result: LiveData<UserConsent<String, UserConsentResponse>> = Transformations.map(request) { repository.performRequest(it) }

    /**
     * switchMap drops the previous result's source, so only the newest request's streams reach
     * observers.
     */
    val consentLiveData: LiveData<String> = Transformations.switchMap(result) { it.consent }
    val requestResultLiveData: LiveData<Resource<UserConsentResponse>> = Transformations.switchMap(result) { it.requestResult }

    override fun reloadOnReconnect() {}

    fun getConsent() {
        request.value = GetConsentRequest()
    }

    fun setConsent(consents: Map<String, Boolean>) {
        request.value = SetConsentRequest(consents)
    }

    fun getSchema() {
        request.value = GetSchemaRequest()
    }

    fun checkConsents() {
        request.value = CheckConsentsRequest()
    }
}

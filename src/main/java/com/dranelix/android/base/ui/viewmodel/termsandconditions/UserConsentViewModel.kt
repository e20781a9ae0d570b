package com.dranelix.android.base.ui.viewmodel.termsandconditions

import androidx.lifecycle.LiveData

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.repository.GdprProvider
import com.dranelix.android.base.ui.repository.UserConsent
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.gdpr.pojo.UserConsentResponse

import androidx.lifecycle.g0
import androidx.lifecycle.x

class UserConsentViewModel : BaseViewModel() {

    private val repository = GdprProvider()

    private val request = x<GdprRequest>()
    /**
     * All four public request methods write to this one source. Both LiveData exposed below derive
     * from its result.
     */
    private val result: LiveData<UserConsent<String, UserConsentResponse>> =
        g0.a(request) { repository.performRequest(it) }

    /**
     * Runs after the property initializers above it, in declaration order. The repository is
     * constructed directly rather than injected.
     */
    init {
        NapApplication.getComponent().inject(this)
    }

    val consentLiveData: LiveData<String> = g0.b(result) { it.consent }
    val requestResultLiveData: LiveData<Resource<UserConsentResponse>> = g0.b(result) { it.requestResult }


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

    fun setConsent(consents: Map<String, Boolean>) {
        request.value = SetConsentRequest(consents)
    }
}

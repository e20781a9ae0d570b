package com.obrario.gdpr.setnewuserconsents

import javax.inject.Inject
import com.obrario.gdpr.InternalConsentsClient

class SetNewUserConsentsFactory @Inject constructor(private val internalConsentsClient: InternalConsentsClient) {

    /** Each new request starts with no user, language or consent set. */
    fun createRequest(storeId: String): SetNewUserConsentsRequest = SetNewUserConsents(internalConsentsClient, storeId)
}

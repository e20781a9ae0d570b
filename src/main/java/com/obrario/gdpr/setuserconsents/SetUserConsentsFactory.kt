package com.obrario.gdpr.setuserconsents

import com.obrario.gdpr.InternalConsentsClient

class SetUserConsentsFactory(private val internalConsentsClient: InternalConsentsClient) {

    /** Each new request starts with no user, language or consent set. */
    fun createRequest(storeId: String): SetUserConsentsRequest = SetUserConsents(internalConsentsClient, storeId)
}

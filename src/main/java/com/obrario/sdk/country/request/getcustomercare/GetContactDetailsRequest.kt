/*
 * Declares an API call that yields ContactDetails and reports failures through an ApiErrorEmitter.
 */
package com.obrario.sdk.country.request.getcustomercare

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.country.model.ContactDetails

interface GetContactDetailsRequest : ApiCall<ContactDetails, ApiErrorEmitter>

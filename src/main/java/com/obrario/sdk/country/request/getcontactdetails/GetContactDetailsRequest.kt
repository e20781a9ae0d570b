package com.obrario.sdk.country.request.getcontactdetails

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.country.model.ContactDetails

/** Asks for the customer care and personal shopper contacts of every country, by country code. */
interface GetContactDetailsRequest : ApiCall<ContactDetails, ApiErrorEmitter>

package com.obrario.sdk.account.address.request.removeaddress

import com.obrario.sdk.account.address.error.RemoveAddressErrors
import com.obrario.sdk.core.ApiCall

/** Deletes one of the user's saved addresses. */
interface RemoveAddressRequest : ApiCall<Unit, RemoveAddressErrors>

/*
 * Card holder part of the add-card JSON body.
 */
package com.obrario.wcs.wallet.addcard

import com.google.gson.annotations.SerializedName

/**
 * Names and country default to empty strings. The four address fields default to null, which Gson
 * leaves out of its output unless serializeNulls is set.
 */
data class InternalCardHolderRequest(@SerializedName("first_name") val firstName: String = "",
                                     @SerializedName("last_name") val lastName: String = "",
                                     val country: String = "",
                                     val province: String? = null,
                                     val city: String? = null,
                                     @SerializedName("postal_code") val postalCode: String? = null,
                                     val address: String? = null)

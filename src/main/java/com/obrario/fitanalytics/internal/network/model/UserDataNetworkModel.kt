/*
 * One profile resource in the service's JSON; built in Kotlin, its type defaults to profiles.
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

data class UserDataNetworkModel(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String? = "profiles",
    @SerializedName("attributes") val attributes: UserAttributesNetworkModel?
)

/*
 * The attributes of a fit profile as they appear in the service's JSON, read and written by Gson
 * under the names given.
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key the JSON leaves out reads as null.
 */
data class UserAttributesNetworkModel(
    @SerializedName("gender") val gender: String?,
    @SerializedName("sizeAssistantEnabled") val sizeAssistantEnabled: Boolean?,
    @SerializedName("height") val height: Double?,
    @SerializedName("heightDisplayUnits") val heightDisplayUnits: String?,
    @SerializedName("weight") val weight: Double?,
    @SerializedName("weightDisplayUnits") val weightDisplayUnits: String?,
    @SerializedName("upperPreference") val upperPreference: Int?,
    @SerializedName("lowerPreference") val lowerPreference: Int?
)

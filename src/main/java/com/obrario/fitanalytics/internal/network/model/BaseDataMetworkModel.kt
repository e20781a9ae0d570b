package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

/** A reference to another resource of the service: its id and type. */
data class BaseDataMetworkModel(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String
)

/*
 * Gson envelope holding a single user under "data", null when absent.
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

data class SingleUserNetworkModel(
        @SerializedName("data")
        val data: UserDataNetworkModel?
)

/*
 * Gson envelope holding a list of users under "data", null when absent.
 */
package com.obrario.fitanalytics.internal.network.model

import com.google.gson.annotations.SerializedName

data class MultipleUserNetworkModel(
        @SerializedName("data")
        val data: List<UserDataNetworkModel>?
)

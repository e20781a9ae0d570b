/*
 * Holds one country's states; a missing or null JSON field reads back as an empty map.
 */
package com.obrario.country.model

import com.google.gson.annotations.SerializedName

data class InternalCountryState (
    @SerializedName("states") private val _states: Map<String, String>? = emptyMap()
) {
    val states get() = _states ?: emptyMap()
}

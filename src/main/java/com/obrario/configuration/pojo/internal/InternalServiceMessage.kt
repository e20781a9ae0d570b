/*
 * Gson mapping target whose "android" and "version" JSON keys fill nullable private fields; public
 * getters replace a missing value with an empty map or zero.
 */
package com.obrario.configuration.pojo.internal

import com.google.gson.annotations.SerializedName

data class InternalServiceMessage(
    @SerializedName("android")
    private val _androidMessages: Map<String, String>? = null,
    val countryCodes: List<String> = emptyList(),
    @SerializedName("version")
    private val _version: Int? = null,
    val global: Boolean = false
){

    val androidMessages: Map<String, String>
        get() = _androidMessages ?: emptyMap<String, String>()

    val version: Int
        get() = _version ?: 0


}

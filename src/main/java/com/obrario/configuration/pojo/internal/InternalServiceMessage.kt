package com.obrario.configuration.pojo.internal

import m7.JsonName

internal data class InternalServiceMessage(
    @JsonName("android")
    private val _androidMessages: Map<String, String>? = null,
    val countryCodes: List<String> = emptyList(),
    @JsonName("version")
    private val _version: Int? = null,
    val global: Boolean = false
){

    /**
     * A missing "android" field reads as an empty map, never null.
     */
    val androidMessages: Map<String, String>
        get() = _androidMessages ?: emptyMap<String, String>()

    /**
     * A missing version reads as 0.
     */
    val version: Int
        get() = _version ?: 0


}

package com.obrario.configuration.addressvalidation.pojo

import java.util.regex.Pattern

/** The rule of one address field: whether it must be given, its length bounds and its pattern. */
data class AddressField(
    val type: AddressFieldType?,
    val mandatory: Boolean = false,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val regex: Pattern? = null
)
